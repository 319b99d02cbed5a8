/*
 * Application subclass whose onCreate sets up process-wide state before any activity runs. It
 * configures logging and loads or creates a persistent device ID. It starts the bulletin flow and
 * ensures the bundled SQLite files exist in the app's databases folder, recopying m104nabi.db when
 * its stored version is not "1". It then requests the push token and starts a Remote Config fetch,
 * both asynchronously. The activities depend on this ordering: they read the static instance, the
 * public mainActivity field and the setting table in m104nabi.db.
 */
package tw.com.m104.nabi;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;
import android.webkit.WebView;

import lib.bulletin.BulletinManager;
import lib.config.ServerConfig;
import lib.device.DeviceIdGenerator;
import lib.device.DeviceIdStore;
import app.extends_.Logger;

import com.privitra.modules.bulletin.BulletinLauncher;
import com.privitra.modules.common.conf.LogConf;
import com.privitra.modules.common.helpers.DatabaseManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import tw.com.m104.nabi.activities.MainActivity;

public class MainApp extends Application {

    /**
     * Empty until initDeviceId runs in onCreate.
     */
    public String deviceId = "";

    public MainActivity mainActivity;

    /**
     * Null until onCreate assigns it, so getInstance returns null before the application is
     * created.
     */
    private static MainApp instance;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Reads DEVICE_ID from the app's preferences, and only when it is missing or empty generates a
     * new one and stores it with apply, which writes asynchronously. Whether read or generated,
     * the ID is passed to DeviceIdStore on every launch.
     */
    private void initDeviceId() {
        final SharedPreferences sharedPrefs = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);
        deviceId = sharedPrefs.getString("DEVICE_ID", "");
        if (deviceId == null || deviceId.equals("")) {
            deviceId = DeviceIdGenerator.generate(this);
            final SharedPreferences.Editor prefs = sharedPrefs.edit();
            prefs.putString("DEVICE_ID", deviceId);
            prefs.apply();
        }
        DeviceIdStore.save(this.deviceId);
    }

    /**
     * Asynchronous; the token is only logged here, and on failure only the exception is logged.
     * Persisting tokens happens in the messaging service's onNewToken.
     */
    private void fetchPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(Task<String> task) {
                        if (!task.isSuccessful()) {
                            Logger.exception(task.getException());
                            return;
                        }
                        Logger.debug(task.getResult());
                    }
                });
    }

    /**
     * Any exception is printed and swallowed so startup continues. A failure in the version query
     * leaves the existing m104nabi.db in place. Replacing the file discards everything stored in
     * it, including connect_type written by SwitchConnectActivity.
     */
    private void prepareDatabases() {
        try {
            // check if databases folder exists, if not create one
            String databaseFolder = getApplicationInfo().dataDir + "/databases";
            File dir = new File(databaseFolder);
            // copyAsset opens a FileOutputStream inside this folder, which fails if the folder is
            // absent; the mkdir result is not checked.
            if (!dir.exists())
                dir.mkdir();

            // 處理資料庫
            String destFileName = getApplicationInfo().dataDir + "/databases/M104PLUS_LOGIN_INFO";
            File file = new File(destFileName);
            if (!file.exists()) {
                // The login-info database is copied only when absent and is never refreshed by
                // this method.
                copyAsset(destFileName, "M104PLUS_LOGIN_INFO");
            }

            destFileName = getApplicationInfo().dataDir + "/databases/m104nabi.db";
            file = new File(destFileName);

            // 第一次安裝，檔案不存在，就copy一個
            if (!file.exists()) {
                copyAsset(destFileName, "m104nabi.db");
            } else {
                DatabaseManager db = new DatabaseManager(this, "m104nabi.db");
                db.open();
                // Reads db_version from the first row of setting to decide whether the installed
                // copy matches the bundled asset.
                Cursor cursor = db.rawQuery("select db_version from setting");
                cursor.moveToNext();
                String dbVersion = cursor.getString(0);
                cursor.close();
                db.close();
                // A null version also counts as a mismatch, because "1".equals(null) is false, so
                // the file is deleted and recopied.
                if (!"1".equals(dbVersion)) {
                    file.delete();
                    copyAsset(destFileName, "m104nabi.db");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MainApp getInstance() {
        return instance;
    }

    private void fetchBulletin() {
        // Uses whatever ServerConfig.host holds when the application is created.
        final String bulletinUrl = "https://" + ServerConfig.host
                + "/publish/20/Android_20_1.2.3.txt?app_version=1.2.3";

        Logger.debug("公告url: " + bulletinUrl);

        final ConnectBulletinCallBack callBack =
                new ConnectBulletinCallBack();

        BulletinManager.Runner runner =
                new BulletinManager.Runner(this);

        BulletinLauncher launcher = new BulletinLauncher(bulletinUrl);
        launcher.setCallback(callBack);

        runner.setLauncher(launcher);
        BulletinManager.run(runner.build());
    }

    private void initPreferences() {
        final SharedPreferences sharedPref = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so every later step in startup can call getInstance.
        instance = this;

        LogConf.LogBuilder builder = new LogConf.LogBuilder();
        builder.showThread(false);
        builder.showStack(true);
        builder.showTimestamp(true);
        builder.enabled(true);
        builder.showCaller(true);
        builder.logType(LogConf.LogType.DEBUG);
        builder.tag("com.m104tanji");
        Logger.init(builder.build());

        initDeviceId();
        initPreferences();
        fetchBulletin();
        prepareDatabases();
        fetchPushToken();

        // 設定是否開啟本機除錯模式
        WebView.setWebContentsDebuggingEnabled(false);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        final FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(60 * 60)
                        .build();

        remoteConfig.setConfigSettingsAsync(configSettings);

        remoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        if (task.isSuccessful()) {
                            boolean updated = task.getResult();

                            final String regex = remoteConfig.getString("tanji_disable_scroll_pattern");
                        } else {
                            // On failure only a warning is logged, and previously activated or
                            // default values stay in effect.
                            Log.w(MainApp.class.getSimpleName(), "Failed to fetch and activate remote config");
                        }
                    }
                });
    }

    /**
     * Copies an asset over destFileName in 1024-byte chunks. The loop ends when read returns -1 at
     * end of stream. The destination is created or truncated, so any existing content is
     * overwritten.
     */
    private void copyAsset(String destFileName, String srcFileName) throws IOException {
        InputStream myInput = getBaseContext().getAssets().open(srcFileName);
        OutputStream myOutput = new FileOutputStream(destFileName);
        // Transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        // Close the streams
        myInput.close();
        myOutput.close();
    }

    /**
     * Null until onCreate has run.
     */
    public FirebaseRemoteConfig getRemoteConfig() {
        return remoteConfig;
    }
}
