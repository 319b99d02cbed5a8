/*
 * Launch screen. Without an active network it shows a blocking dialog and stops. Otherwise it
 * reads connect_type from m104nabi.db to point ServerConfig at one of three server sets, and reads
 * the splash duration from resources. If no MainActivity is recorded on MainApp, it posts a
 * delayed runnable that launches the bulletin screen through BulletinManager. If one is recorded,
 * it goes straight to MainActivity. A result of RESULT_OK with request code 911 also forwards to
 * MainActivity.
 */
package tw.com.m104.nabi.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import lib.bulletin.BulletinManager;
import lib.config.ServerConfig;

import com.privitra.modules.bulletin.BulletinLauncher;
import com.privitra.modules.common.helpers.DatabaseManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104tanji.R;

import tw.com.m104.nabi.MainApp;

public class SplashScreenActivity extends Activity {

    /**
     * Created only on the delayed-bulletin path, so it stays null when the activity finishes early
     * or goes straight to main.
     */
    Handler handler;

    /**
     * Falls back to 1 second when the resource value fails to parse.
     */
    private long splashDurationSeconds = 1;

    private  Runnable bulletinRunnable = new Runnable() {
        @Override
        public void run() {

            // Built when the runnable runs, after onCreate has set ServerConfig.host from
            // connect_type.
            String url = "https://" + ServerConfig.host
                    + "/publish/20/Android_20_1.2.3.txt?app_version=1.2.3";


            BulletinManager.with(getApplication()).setActivityClass(BulletinLauncher.class).setUrl(url);
            BulletinManager.with(getApplication()).launch(SplashScreenActivity.this);
        }
    };

    /**
     * Forwards a redirectUrl extra, such as one from a push notification, and marks it
     * ComeFromPush. CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking
     * a new one. finish removes the splash screen from the back stack.
     */
    private void goToMain() {
        Intent intent = new Intent();

        if (getIntent().hasExtra("redirectUrl")) {
            String redirectUrl = getIntent().getStringExtra("redirectUrl");
            intent.putExtra("ComeFromPush", true);
            intent.putExtra("redirectUrl", redirectUrl);
        }

        intent.setClass(SplashScreenActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(0, 0);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this result reaches MainActivity; any other result code or request code leaves the
        // splash screen as it is.
        if (resultCode == RESULT_OK && requestCode == 911) {
            goToMain();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // The dialog can't be cancelled and its button finishes the activity; the return skips
        // setup, so no runnable is ever posted.
        if (netInfo == null || !netInfo.isAvailable()) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.msg_network_load_fail)
                    .setCancelable(false)
                    .setPositiveButton(R.string.act_ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    finish();
                                }
                            }).show();
            return;
        }

        // If this block throws, ServerConfig keeps its previous values; causes include a missing
        // table, an empty cursor or a null connect_type.
        try {
            DatabaseManager db = new DatabaseManager(this, "m104nabi.db");
            db.open();

            Cursor cursor = db.rawQuery("select connect_type from setting");
            cursor.moveToNext();
            String connectType = cursor.getString(0);
            cursor.close();
            db.close();
            // "1" and any unrecognised value both select the same production hosts; "2" and "3"
            // select the staging and dev sets.
            if (connectType.equals("1")) { // 正式機
                ServerConfig.host = "mobile.service.example" ;
                ServerConfig.tanjiHost = "web.service.example" ;
                ServerConfig.domain = ".service.example" ;
            } else if (connectType.equals("2")) { // 台機服 staging
                ServerConfig.host = "mobile.service.example" ;
                ServerConfig.tanjiHost = "web.staging-service.example" ;
                ServerConfig.domain = ".staging-service.example" ;
            } else if (connectType.equals("3")) { // 台機服 dev
                ServerConfig.host = "mobile.dev-service.example" ;
                ServerConfig.tanjiHost = "web.dev-service.example" ;
                ServerConfig.domain = ".dev-service.example" ;
            } else {
                ServerConfig.host = "mobile.service.example" ;
                ServerConfig.tanjiHost = "web.service.example" ;
                ServerConfig.domain = ".service.example" ;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            // For example, "3" gives a 3-second wait; a non-numeric value keeps the default.
            String durationStr = getString(R.string.splash_screen_duration_time);
            splashDurationSeconds = Long.parseLong(durationStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A MainActivity recorded on MainApp means the app is already running, so the bulletin
        // step is skipped.
        MainActivity activity = MainApp.getInstance().mainActivity;
        if (activity == null) {
            // start a normal delay runnable to show bulletin ui.
            handler = new Handler();
            // Converts seconds to milliseconds: 1 becomes 1000 ms.
            handler.postDelayed(bulletinRunnable, splashDurationSeconds * 1000);
        } else {
            goToMain();
        }

    }

    @Override
    protected void onDestroy() {
        // Cancels the pending bulletin launch so it can't start from an activity that is already
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(bulletinRunnable);
        }
        super.onDestroy();
    }
}
