/*
 * Logs the shown bulletin model at debug level. As a BulletinCallBack it is Serializable, so it
 * can travel to the loading screen as an Intent extra.
 */
package tw.com.m104.nabi;

import android.app.Activity;

import app.extends_.Logger;

import com.privitra.modules.bulletin.callback.BulletinCallBack;
import com.privitra.modules.bulletin.models.BulletinModel;

public class ConnectBulletinCallBack implements BulletinCallBack {
    @Override
    public void onSuccess(Activity activity, BulletinModel model) {
        Logger.debug("公告: " + model);
    }
}
