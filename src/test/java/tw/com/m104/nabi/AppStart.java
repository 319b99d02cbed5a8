/*
 * Makes a self-signed certificate for the bulletin host and stores it in a temporary PKCS12 file
 * that becomes the JVM trust store. Points the HTTPS proxy properties at a MockWebServer, which
 * answers the proxy CONNECT and then the bulletin request over TLS. The splash runs for its
 * configured time, and the bulletin screen is built from the intent the splash started. The
 * positive button is pressed, and the screen's result is handed back to the splash to reach
 * MainActivity. The finally block clears the JVM-wide properties set here and deletes the file, so
 * they don't carry into later tests.
 */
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

import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;
import tw.com.m104.nabi.activities.MainActivity;
import tw.com.m104.nabi.activities.MainActivityTest;
import tw.com.m104.nabi.activities.SplashScreenActivity;

/**
 * The app's start, with Robolectric as its host: MainApp is created from the manifest and the
 * splash is launched as a phone would. The bulletin server is MockWebServer serving the sample in
 * stubs/bulletin/ over TLS, reached as the JVM's HTTPS proxy, so the app's host names stay as
 * written; its test certificate is put in the JVM's trust store.
 * It prints what the screens show and asserts nothing. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The subject alternative name is the bulletin host, so host name checks pass once the
        // connection is tunnelled through the proxy.
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("mobile.service.example").build();
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        // Loading from a null stream creates an empty key store to fill in memory.
        trusted.load(null, null);
        trusted.setCertificateEntry("bulletin", certificate.certificate());
        File trustStore = File.createTempFile("trusted", ".p12");
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            // This password must match the trustStorePassword property set below.
            trusted.store(out, "trusted".toCharArray());
        }
        // Set before the splash starts, so the app's first HTTPS connection uses this trust store.
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "trusted");

        MockWebServer server = new MockWebServer();
        // true makes the server act as a tunnelling proxy, expecting a CONNECT before it switches
        // to TLS.
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true);
        // The first reply answers the CONNECT and then upgrades the socket to TLS. The second is
        // served over that TLS connection as the bulletin.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END));
        server.enqueue(new MockResponse().setBody(CACLoadingBackgroundDemoActivityTest.sampleBulletin()));
        server.start();
        System.setProperty("https.proxyHost", server.getHostName());
        System.setProperty("https.proxyPort", String.valueOf(server.getPort()));
        try {
            Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            System.out.println("Started: " + splash.getClass().getSimpleName());
            // Advances the main looper by the splash duration from resources, read in seconds, so
            // the splash's delayed launch of the bulletin runs. A value that is not an integer
            // throws NumberFormatException.
            ShadowLooper.idleMainLooper(Long.parseLong(splash.getString(R.string.splash_screen_duration_time)), TimeUnit.SECONDS);

            // The splash starts the bulletin screen for a result. Robolectric only records the
            // intent, so the screen is built from it by hand.
            ShadowActivity.IntentForResult bulletin = shadowOf(splash).getNextStartedActivityForResult();
            System.out.println("Opened: " + bulletin.intent.getComponent().getShortClassName() + " for " + bulletin.intent.getStringExtra("URL"));
            Activity screen = Robolectric.buildActivity(CACLoadingBackgroundDemoActivity.class, bulletin.intent).setup().get();
            AlertDialog dialog = CACLoadingBackgroundDemoActivityTest.awaitDialog(null);
            // takeRequest blocks until a request arrives. The first request is the proxy CONNECT,
            // and the second is the bulletin fetch through the tunnel, with its TLS version.
            System.out.println("Bulletin proxy got: " + server.takeRequest().getRequestLine());
            RecordedRequest request = server.takeRequest();
            System.out.println("Bulletin server got over " + request.getTlsVersion() + ": " + request.getRequestLine());
            System.out.println("Bulletin title: " + ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText());
            System.out.println("Bulletin text: " + CACLoadingBackgroundDemoActivityTest.message(dialog));
            System.out.println("Pressing: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
            CACLoadingBackgroundDemoActivityTest.press(dialog, AlertDialog.BUTTON_POSITIVE);

            Intent link = shadowOf(screen).getNextStartedActivity();
            System.out.println("Opened: " + link.getAction() + " " + link.getData());
            // Gives the splash the screen's result code and intent as the answer to its request,
            // and the splash then starts MainActivity.
            shadowOf(splash).receiveResult(bulletin.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            System.out.println("Opened: " + main.getClass().getSimpleName() + " showing " + MainActivityTest.loadedUrl(main));
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
            trustStore.delete();
            server.shutdown();
        }
    }
}
