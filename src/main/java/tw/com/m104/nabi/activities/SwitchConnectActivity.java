/*
 * Handles links with the tanji scheme by reading the stored connect_type from m104nabi.db. A
 * non-blank switchType query parameter replaces it. A changed value finishes any running
 * MainActivity and is written back to the setting table, then SplashScreenActivity is started and
 * applies it to ServerConfig. For example, a link with switchType 3 while "1" is stored saves "3",
 * and the splash screen then selects the dev hosts. Intents with any other scheme start nothing.
 */
package tw.com.m104.nabi.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.extends_.StringUtils;

import com.privitra.modules.common.helpers.DatabaseManager;

import tw.com.m104.nabi.MainApp;

/**
 * 用來切換機器
 *
 */
public class SwitchConnectActivity extends Activity {
    String connectType;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Intent intent = new Intent() ;
        String scheme = getIntent().getScheme();
        Uri uri = getIntent().getData();
        if (StringUtils.isEqualTo("tanji", scheme)) {
            intent.setClass(SwitchConnectActivity.this, SplashScreenActivity.class);
            try {
                DatabaseManager db = new DatabaseManager(this, "m104nabi.db");
                db.open();
                Cursor cursor = db.rawQuery("select connect_type from setting");
                cursor.moveToNext();
                String storedConnectType = cursor.getString(0);
                connectType = storedConnectType;

                if(scheme != null && scheme.equals("tanji")) {
                    // A blank or absent switchType keeps the stored value, so nothing is written.
                    connectType = StringUtils.defaultIfBlank(uri.getQueryParameter("switchType"), storedConnectType);
                }

                if (!storedConnectType.equals(connectType)) {
                    if (MainApp.getInstance().mainActivity != null) {
                        MainApp.getInstance().mainActivity.finish() ;
                    }

                    // escape quotes so the link parameter stays a plain SQL string literal
                    db.execSQL(" update setting set connect_type = '" + String.valueOf(connectType).replace("'", "''") + "' ");
                }

                cursor.close();
                db.close();
            } catch(Exception ex) {
                ex.printStackTrace() ;

                // Any failure above, including a null stored value, resets connect_type to '1',
                // which the splash screen maps to the production hosts.
                DatabaseManager db = new DatabaseManager(this, "m104nabi.db");
                db.open();
                db.execSQL(" update setting set connect_type = '1' ");
                db.close();
            }

            startActivity(intent) ;
            finish();

        }

    }


}
