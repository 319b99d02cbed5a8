package tw.com.m104.nabi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.m104tanji.R;
import com.privitra.modules.bulletin.CACLoadingBackgroundDemoActivity;
import com.privitra.modules.bulletin.CACLoadingBackgroundDemoActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import tw.com.m104.nabi.activities.MainActivity;
import tw.com.m104.nabi.activities.MainActivityTest;
import tw.com.m104.nabi.activities.SplashScreenActivity;

/**
 * The app's start, with Robolectric as its host: MainApp is created from the manifest and the
 * splash is launched as a phone would. The bulletin server is MockWebServer serving the sample in
 * stubs/bulletin/, reached as the JVM's HTTP proxy, so the app's host names stay as written.
 * It prints what the screens show and asserts nothing. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(CACLoadingBackgroundDemoActivityTest.sampleBulletin()));
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            System.out.println("Started: " + splash.getClass().getSimpleName());
            ShadowLooper.idleMainLooper(Long.parseLong(splash.getString(R.string.splash_screen_duration_time)), TimeUnit.SECONDS);

            ShadowActivity.IntentForResult bulletin = shadowOf(splash).getNextStartedActivityForResult();
            System.out.println("Opened: " + bulletin.intent.getComponent().getShortClassName() + " for " + bulletin.intent.getStringExtra("URL"));
            Activity screen = Robolectric.buildActivity(CACLoadingBackgroundDemoActivity.class, bulletin.intent).setup().get();
            AlertDialog dialog = CACLoadingBackgroundDemoActivityTest.awaitDialog(null);
            System.out.println("Bulletin server got: " + server.takeRequest().getRequestLine());
            System.out.println("Bulletin title: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
            System.out.println("Bulletin text: " + CACLoadingBackgroundDemoActivityTest.message(dialog));
            System.out.println("Pressing: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            CACLoadingBackgroundDemoActivityTest.press(dialog, AlertDialog.BUTTON_POSITIVE);

            Intent link = shadowOf(screen).getNextStartedActivity();
            System.out.println("Opened: " + link.getAction() + " " + link.getData());
            shadowOf(splash).receiveResult(bulletin.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            System.out.println("Opened: " + main.getClass().getSimpleName() + " showing " + MainActivityTest.loadedUrl(main));
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.shutdown();
        }
    }
}
