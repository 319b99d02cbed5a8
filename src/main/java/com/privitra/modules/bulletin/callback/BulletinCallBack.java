package com.privitra.modules.bulletin.callback;

import android.app.Activity;

import com.privitra.modules.bulletin.models.BulletinModel;

import java.io.Serializable;

/**
 * Told when the bulletin has been shown; travels to the loading screen as an Intent extra.
 */
public interface BulletinCallBack extends Serializable {
    /**
     * Implementations travel in an Intent, so their fields must be serializable too.
     */
    void onSuccess(Activity activity, BulletinModel model);
}
