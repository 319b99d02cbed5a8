/*
 * Shows an animated loading screen while a BulletinLoadTask works on the URL from the launching
 * intent. The task drives the screen through bulletinListener: both error callbacks show a reload
 * dialog, onUrl opens a link, onModelReady opens the bulletin through BulletinNavigator,
 * onFinished returns the model as the activity result, and onDone hands it to the callback. The
 * urlLoaded flag, set by onUrlLoaded and read in onResume, lets one resume pass without a reload.
 */
package com.privitra.modules.bulletin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.privitra.modules.bulletin.callback.BulletinCallBack;
import com.privitra.modules.bulletin.config.BulletinConfig;
import com.privitra.modules.bulletin.models.BulletinModel;
import com.privitra.modules.common.helpers.DismissTracker;

import app.extends_.DialogHelper;
import app.extends_.DialogHelper.DialogData;
import ccc.navigation.BulletinNavigator;

public class CACLoadingBackgroundDemoActivity extends Activity {

    /**
     * Replaced in onCreate by the "URL" extra. getStringExtra returns null when the launcher sent
     * none, and getAppVersion then falls back to an empty string.
     */
    private String url = "";
    private BulletinCallBack callback;
    private int maintainDrawable;
    private Class<?> webViewActivityClass;
    /**
     * Stays false until onUrlLoaded reports a nonempty URL; onResume clears it after each check.
     */
    private boolean urlLoaded = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.url = getIntent().getStringExtra("URL");
        // The launcher omits this extra when its value is 0, so in that case the default image is
        // used.
        this.maintainDrawable = getIntent().getIntExtra("MAINTAIN_DRAWABLE",
                Drawable.ic_maintain_man);
        // Both serializable extras come back null when absent, so callback may be null, and onDone
        // checks it before use.
        this.webViewActivityClass = getSerializableExtraOf("WEBVIEW_ACTIVITY",
                Class.class);
        this.callback = getSerializableExtraOf("CALLBACK",
                BulletinCallBack.class);
        // Must be set before onResume starts the first task, since the task, the dialogs and the
        // DismissTracker key all read it.
        this.activityContext = this;
        // Order matters: findViewById finds the views only after setContentView, and
        // startLoadingAnimation uses the views that bindViews stores.
        setContentView(getLayoutId());
        bindViews();
        startLoadingAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dismissAll runs first, and then the callback reference is dropped, so an onDone arriving
        // after this point skips the callback.
        DismissTracker.getInstance().dismissAll();
        this.callback = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: the first resume loads. If onUrlLoaded then gets a nonempty URL, the next resume
        // skips the load and clears the flag, and the resume after that loads again.
        if (!this.urlLoaded) {
            BulletinLoadTask bulletinLoader = new BulletinLoadTask(this.activityContext, url);
            bulletinLoader.setListener(this.bulletinListener);
            bulletinLoader.execute();
        }
        this.urlLoaded = false;
    }

    /**
     * Created when the activity is constructed and reused by the Reload buttons, so the model
     * field persists across retries.
     */
    private BulletinLoadTask.Listener bulletinListener = new BulletinLoadTask.Listener() {

        private BulletinModel model;

        @Override
        public void setLoading(boolean isShown) {
            if (isShown)
                maintainLayout.setVisibility(View.VISIBLE);
            else
                maintainLayout.setVisibility(View.GONE);
        }


        @Override
        public void onError() {

            // The dialog is built inside runOnUiThread so it is shown on the main thread,
            // whichever thread calls onError.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Dismisses any earlier dialog of this screen; the new one is registered
                    // afterwards.
                    DismissTracker.getInstance().dismissDialogs(activityContext.getClass().getName());
                    Dialog d = DialogHelper.showDialog(activityContext, new DialogData() {

                        @Override
                        public boolean isHtml() {
                            return false;
                        }

                        @Override
                        public String getTitle() {
                            return "";
                        }

                        @Override
                        public String getMessage() {
                            return CACLoadingBackgroundDemoActivity.this
                                    .getString(BulletinStrings.MsgAlertError);
                        }

                        @Override
                        public boolean hasPositiveButton() {
                            return true;
                        }

                        @Override
                        public String getPositiveText() {
                            return CACLoadingBackgroundDemoActivity.this
                                    .getString(BulletinStrings.MsgAlertReload);
                        }

                        @Override
                        public void onPositiveClick() {
                            // Reload repeats the load with the same url and the same listener, so
                            // a success after retries still reaches onModelReady and onFinished
                            // here.
                            BulletinLoadTask bulletinLoader = new BulletinLoadTask(activityContext, url);
                            bulletinLoader.setListener(bulletinListener);
                            bulletinLoader.execute();
                        }

                        @Override
                        public boolean hasNegativeButton() {
                            return false;
                        }

                        @Override
                        public String getNegativeText() {
                            return "";
                        }

                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public boolean hasNeutralButton()
                        {
                            return (false);
                        }

                        @Override
                        public String getNeutralText()
                        {
                            return (null);
                        }

                        @Override
                        public void onNeutralClick()
                        {
                        }

                        @Override
                        public boolean isCancelable() {
                            return false;
                        }

                    });
                    // Registered under the activity class name, the same key that dismissDialogs
                    // uses, so the next error dismisses this dialog before showing its own.
                    DismissTracker.getInstance().addDialog(
                            activityContext.getClass().getName(), d);
                }
            });
        }

        @Override
        public void onUrlLoaded(String originUrl) {
            if (!TextUtils.isEmpty(originUrl))
                urlLoaded = true;
        }

        @Override
        public void onUrl(String url) {
            CACLoadingBackgroundDemoActivity.this.openUrl(url);
        }

        @Override
        public void onBulletinError() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DismissTracker.getInstance().dismissDialogs(activityContext.getClass().getName());
                    Dialog d = DialogHelper.showDialog(activityContext, new DialogData() {
                        @Override
                        public boolean isHtml() {
                            return false;
                        }

                        @Override
                        public String getTitle() {
                            return "";
                        }

                        @Override
                        public String getMessage() {
                            // The version from getAppVersion fills the format argument of
                            // MsgAlertBulletinError. It is an empty string when none can be read
                            // from url.
                            return CACLoadingBackgroundDemoActivity.this
                                    .getString(BulletinStrings.MsgAlertBulletinError,
                                            getAppVersion());
                        }

                        @Override
                        public boolean hasPositiveButton() {
                            return true;
                        }

                        @Override
                        public String getPositiveText() {
                            return CACLoadingBackgroundDemoActivity.this
                                    .getString(BulletinStrings.MsgAlertReload);
                        }

                        @Override
                        public void onPositiveClick() {
                            BulletinLoadTask bulletinLoader = new BulletinLoadTask(
                                    activityContext, url);
                            bulletinLoader.setListener(bulletinListener);
                            bulletinLoader.execute();
                        }

                        @Override
                        public boolean hasNegativeButton() {
                            return false;
                        }

                        @Override
                        public String getNegativeText() {
                            return "";
                        }

                        @Override
                        public void onNegativeClick() {
                        }

                        @Override
                        public boolean hasNeutralButton()
                        {
                            return (false);
                        }

                        @Override
                        public String getNeutralText()
                        {
                            return (null);
                        }

                        @Override
                        public void onNeutralClick()
                        {
                        }

                        @Override
                        public boolean isCancelable() {
                            return false;
                        }
                    });
                    DismissTracker.getInstance().addDialog(activityContext.getClass().getName(), d);
                }
            });
        }

        @Override
        public void onFinished() {
            // The model goes back to the starter under "BulletinModel" with RESULT_OK, and may be
            // null if onModelReady never ran; finish then closes this screen.
            Intent intent = new Intent();
            intent.putExtra("BulletinModel", this.model);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onModelReady(BulletinModel bulletin) {
            // The model is stored before navigation, so onFinished and onDone report this
            // bulletin.
            this.model = bulletin;
            BulletinNavigator.getInstance().openBulletin(CACLoadingBackgroundDemoActivity.this, bulletin);
        }

        @Override
        public void onDone() {
            // tempActivity is the activity that BulletinLauncher stored, not this screen. It is
            // cleared afterwards so the static field no longer holds it.
            if (callback != null)
                callback.onSuccess(BulletinConfig.tempActivity, this.model);

            BulletinConfig.tempActivity = null;
        }

    };
    private ImageView loadingImage;
    private RelativeLayout maintainLayout;
    private ImageView maintainImage;
    private Context activityContext;
    private AnimationDrawable loadingAnimation;
    /**
     * The back key does not close this screen; in this code it ends through finish in onFinished.
     */
    @Override
    public void onBackPressed() {
        // do nothing
    }


    // Version from the "app_version" query parameter, else from the last "_" part of the file name without its extension.
    protected String getAppVersion() {
        String appVersion = "";
        String queryVersion = "";
        try {
            // Any failure, such as a null url, is swallowed and leaves queryVersion empty, so the
            // file-name fallback runs.
            queryVersion = Uri.parse(this.url).getQueryParameter("app_version");
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(queryVersion))
            try {
                String[] arr = Uri.parse(this.url).getLastPathSegment()
                        .split("_");
                // Example: a last path segment bulletin_v2_3.1.html splits into bulletin, v2 and
                // 3.1.html, and the text before the last dot gives 3.1. A part with no dot makes
                // lastIndexOf return -1, substring throws, and the version stays empty.
                String lastPart = arr[(arr.length - 1)];
                appVersion = lastPart.substring(0,
                        lastPart.lastIndexOf("."));
            } catch (Exception ignored) {
            }
        else
            appVersion = queryVersion;
        return appVersion;
    }

    protected int getLayoutId() {
        return BulletinLayoutIds.loading_background_activity;
    }

    protected void startLoadingAnimation() {
        this.loadingImage.setImageResource(LoadingIconIds.loading);
        // The cast requires the loading resource to inflate to an AnimationDrawable; any other
        // drawable throws ClassCastException here.
        this.loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
        // start is posted to the view's queue, so it runs after onCreate returns rather than
        // during it.
        this.loadingImage.post(new Runnable() {
            public void run() {
                CACLoadingBackgroundDemoActivity.this.loadingAnimation
                        .start();
            }
        });
        this.maintainImage.setImageResource(this.maintainDrawable);
    }


    public void bindViews() {
        this.maintainLayout = findViewById(Id.maintainLayout);
        this.loadingImage = findViewById(Id.imgLoading);
        this.maintainImage = findViewById(Id.maintainImageView);
    }



    private void openUrl(String url) {
        // Links containing play.google.com always go to an ACTION_VIEW intent, even when a
        // web-view activity is set. A failure such as having no app to handle the link is printed,
        // not thrown.
        if (url.indexOf("play.google.com") != -1) {
            try {
                Uri uri = Uri.parse(url);
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (!TextUtils.isEmpty(url)) {
            // Other nonempty links open in the given activity class, with the address under the
            // "url" extra; an empty link does nothing.
            if (this.webViewActivityClass != null) {
                Intent intent = new Intent(this, this.webViewActivityClass);
                intent.putExtra("url", url);
                startActivity(intent);
            } else {
                try {
                    Uri uri = Uri.parse(url);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when the key is absent. The cast is unchecked, so an extra of another type
     * surfaces as ClassCastException where the caller assigns the result.
     */
    private <T> T getSerializableExtraOf(String key, Class<T> clazz) {
        T result = null;
        if (getIntent().getSerializableExtra(key) != null) {
            result = (T) getIntent().getSerializableExtra(key);
        }
        return result;
    }
}
