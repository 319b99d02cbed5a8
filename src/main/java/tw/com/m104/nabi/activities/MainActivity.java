package tw.com.m104.nabi.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import lib.config.ServerConfig;

import tw.com.m104.nabi.MainApp;

/**
 * The main screen: a web view of the site, or of the page a push pointed to.
 */
public class MainActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers itself with MainApp. onDestroy clears the entry only if a newer instance has
        // not replaced it.
        MainApp.getInstance().mainActivity = this;

        String url = pushedUrl(getIntent());
        if (url == null) {
            // Without a pushed page, the site root on tanjiHost is opened over HTTPS.
            url = "https://" + ServerConfig.tanjiHost;
        }
        webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A push that reaches this running activity loads its page in the same web view. Other
        // intents change nothing.
        String url = pushedUrl(intent);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The page a push pointed to, or null when the intent is not a push with one. */
    private static String pushedUrl(Intent intent) {
        String url = intent.getStringExtra("redirectUrl");
        // The push flag and a non-empty redirectUrl are both required.
        return intent.getBooleanExtra("ComeFromPush", false) && !TextUtils.isEmpty(url) ? url : null;
    }

    @Override
    protected void onDestroy() {
        if (MainApp.getInstance().mainActivity == this) {
            MainApp.getInstance().mainActivity = null;
        }
        super.onDestroy();
    }
}
