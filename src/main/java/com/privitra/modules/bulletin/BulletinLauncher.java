/*
 * Starts CACLoadingBackgroundDemoActivity for a result, passing the bulletin URL and the callback
 * set through the chained setters. handleActivity also stores the calling activity in the static
 * BulletinConfig.tempActivity, which the started screen later hands to the callback and then
 * clears.
 */
package com.privitra.modules.bulletin;

import android.app.Activity;
import android.content.Intent;

import com.privitra.modules.bulletin.callback.BulletinCallBack;
import com.privitra.modules.bulletin.config.BulletinConfig;

import app.network.ActivityLauncher;

public class BulletinLauncher implements ActivityLauncher {
    private BulletinCallBack callback;
    private String url = "";
    private Class webViewActivity;
    private int maintainDrawable;

    public BulletinLauncher(String url) {
        this.url = url;
    }


    public BulletinLauncher setUrl(String url) {
        this.url = url;
        return this;
    }

    public BulletinLauncher setCallback(BulletinCallBack callback) {
        this.callback = callback;
        return this;
    }


    @Override
    public void handleActivity(Activity activity) {
        BulletinConfig.tempActivity = activity;
        Intent intent = new Intent();
        intent.setClass(activity, CACLoadingBackgroundDemoActivity.class);
        intent.putExtra("CALLBACK", callback);
        intent.putExtra("URL", url);
        intent.putExtra("WEBVIEW_ACTIVITY", webViewActivity);
        if (maintainDrawable != 0)
            intent.putExtra("MAINTAIN_DRAWABLE", maintainDrawable);
        // The outcome returns to the caller's onActivityResult with request code 911, carrying the
        // bulletin model under the "BulletinModel" extra on RESULT_OK.
        activity.startActivityForResult(intent, 911);
    }
}
