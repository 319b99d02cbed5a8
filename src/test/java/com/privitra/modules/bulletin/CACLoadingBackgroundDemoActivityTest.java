/*
 * Drives the bulletin screen end to end under Robolectric against a MockWebServer. A launcher or
 * an intent starts CACLoadingBackgroundDemoActivity with a URL, the screen loads the bulletin off
 * the main thread and shows an AlertDialog, and each test presses its buttons and inspects the
 * started intents and the result. The static helpers wait for a new dialog and press buttons, and
 * other tests reuse them. The server is made per test and shut down after each one, and one test
 * replaces it to answer again on the same port.
 */
package com.privitra.modules.bulletin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privitra.modules.bulletin.callback.BulletinCallBack;
import com.privitra.modules.bulletin.models.BulletinModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import tw.com.m104.nabi.activities.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CACLoadingBackgroundDemoActivityTest {
    /**
     * The last path segment matches the name of the sample file that sampleBulletin reads.
     */
    static final String PATH = "/publish/20/Android_20_1.2.3.txt";
    private MockWebServer server = new MockWebServer();

    /**
     * The path is relative, so the working directory must contain stubs/bulletin. The bytes are
     * decoded as UTF-8.
     */
    public static String sampleBulletin() throws Exception {
        return new String(Files.readAllBytes(Paths.get("stubs/bulletin/Android_20_1.2.3.txt")), "UTF-8");
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Polls at most 400 times, 25 ms apart, about ten seconds in all. Each pass sleeps so the
        // background load can finish, then idles the main looper so the work it posted runs. On
        // timeout it returns quietly and leaves the failure to the caller's assertion.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Lets the load's background thread finish and its result reach the screen, until a new dialog shows. */
    public static AlertDialog awaitDialog(Dialog previous) throws InterruptedException {
        // The comparison is by identity, so null waits for the first dialog and the old dialog
        // waits for its replacement.
        idleUntil(() -> ShadowDialog.getLatestDialog() != previous);
        // Turns a timeout into a failure instead of returning the old dialog.
        assertNotSame(previous, ShadowDialog.getLatestDialog());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling after the click runs any work the click posted to the main thread before the
        // caller checks started intents or finishing.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds the intent a launcher would send, with the URL and WEBVIEW_ACTIVITY extras. setup()
     * takes the screen through its start, which begins the load. webViewActivity may be null.
     */
    private Activity openScreen(String url, Class<?> webViewActivity) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CACLoadingBackgroundDemoActivity.class)
                .putExtra("URL", url).putExtra("WEBVIEW_ACTIVITY", webViewActivity);
        return Robolectric.buildActivity(CACLoadingBackgroundDemoActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() throws Exception {
        // Frees the port after each test. The reload test reassigns server, so this stops the
        // replacement.
        server.shutdown();
    }

    /**
     * The arguments of the last onSuccess go into static fields, so they are shared by all
     * instances and tests and hold old values until they are overwritten.
     */
    static class RecordingCallBack implements BulletinCallBack {
        static Activity activity;
        static BulletinModel model;

        @Override
        public void onSuccess(Activity activity, BulletinModel model) {
            RecordingCallBack.activity = activity;
            RecordingCallBack.model = model;
        }
    }

    @Test
    public void bulletinIsShownAndItsButtonOpensLinkAndReturnsModel() throws Exception {
        server.enqueue(new MockResponse().setBody(sampleBulletin()));
        Activity launching = Robolectric.buildActivity(Activity.class).setup().get();
        // handleActivity asks launching to start the screen for a result. Robolectric only records
        // that intent, so the screen is built from it by hand.
        new BulletinLauncher(server.url(PATH + "?app_version=1.2.3").toString())
                .setCallback(new RecordingCallBack()).handleActivity(launching);
        Intent started = shadowOf(launching).getNextStartedActivityForResult().intent;
        Activity screen = Robolectric.buildActivity(CACLoadingBackgroundDemoActivity.class, started).setup().get();

        AlertDialog dialog = awaitDialog(null);
        assertEquals("Service notice", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(message(dialog).contains("The site will be updated on December 20."));
        assertEquals("Read more", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // Back is ignored while the bulletin is showing, so the screen must not begin finishing.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // The positive button opens its link with ACTION_VIEW and finishes the screen with
        // RESULT_OK and a BulletinModel extra. It also hands the launching activity and that same
        // model to the callback.
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://web.service.example/news"), opened.getData());
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        BulletinModel model = shadowOf(screen).getResultIntent().getParcelableExtra("BulletinModel");
        assertEquals("Service notice", model.getTitle());
        assertSame(launching, RecordingCallBack.activity);
        assertSame(model, RecordingCallBack.model);
    }

    @Test
    public void secondButtonLinkOpensInWebViewActivityButPlayLinksGoOutside() throws Exception {
        // Two replies are queued, one per screen load. The first has two buttons and the second
        // only one.
        server.enqueue(new MockResponse().setBody("{\"title\":\"T\",\"content\":\"C\",\"button_name1\":\"Update\","
                + "\"button_link1\":\"https://play.google.com/store/apps/details?id=x\",\"button_name2\":\"Later\","
                + "\"button_link2\":\"https://web.service.example/later\"}"));
        server.enqueue(new MockResponse().setBody("{\"title\":\"T\",\"content\":\"C\",\"button_name1\":\"Update\","
                + "\"button_link1\":\"https://play.google.com/store/apps/details?id=x\"}"));
        Activity screen = openScreen(server.url(PATH).toString(), MainActivity.class);
        AlertDialog dialog = awaitDialog(null);
        // The negative button carries the second link. That link is not a store link, so it goes
        // to the given WEBVIEW_ACTIVITY in its url extra.
        press(dialog, AlertDialog.BUTTON_NEGATIVE);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://web.service.example/later", opened.getStringExtra("url"));

        screen = openScreen(server.url(PATH).toString(), MainActivity.class);
        // Passing the old dialog waits for the second screen's dialog. There the positive store
        // link goes out as a view intent, not to the web view activity.
        press(awaitDialog(dialog), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=x"),
                shadowOf(screen).getNextStartedActivity().getData());
    }

    @Test
    public void blankBulletinEndsTheScreenAtOnce() throws Exception {
        // The title is blank and the content empty. The screen must finish with RESULT_OK and
        // never show a dialog.
        server.enqueue(new MockResponse().setBody("{\"title\":\" \",\"content\":\"\",\"status\":\"0\"}"));
        Activity screen = openScreen(server.url(PATH).toString(), null);
        idleUntil(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Robolectric resets ShadowDialog between tests, so no dialog from an earlier test is seen
        // here.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void noAnswerShowsErrorAndReloadLoadsAgain() throws Exception {
        // The server is started and stopped only to learn a free port and a URL that nothing
        // answers, so the first load fails to connect.
        server.start();
        int port = server.getPort();
        String url = server.url(PATH).toString();
        server.shutdown();
        Activity screen = openScreen(url, null);

        AlertDialog error = awaitDialog(null);
        assertEquals(screen.getString(BulletinStrings.MsgAlertError), message(error));
        assertEquals(screen.getString(BulletinStrings.MsgAlertReload), error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // A new server is bound to the saved port, so the URL the screen already holds answers on
        // reload.
        server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(sampleBulletin()));
        server.start(port);
        press(error, AlertDialog.BUTTON_POSITIVE);
        // The reload fetches again from the same URL, and the bulletin replaces the error dialog.
        assertTrue(message(awaitDialog(error)).contains("December 20"));
    }

    @Test
    public void unreadableBulletinNamesTheAppVersion() throws Exception {
        // Three failing replies, one per load: an HTTP 500, a JSON array and an HTML page. Each
        // must end in the same bulletin error, which names the app version.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("[\"not\", \"a bulletin\"]"));
        server.enqueue(new MockResponse().setBody("<html>maintenance</html>"));
        Activity screen = openScreen(server.url(PATH + "?app_version=2.0.0").toString(), null);
        AlertDialog error = awaitDialog(null);
        // The version in the message is taken from the app_version parameter of the URL.
        assertEquals(screen.getString(BulletinStrings.MsgAlertBulletinError, "2.0.0"), message(error));

        press(error, AlertDialog.BUTTON_POSITIVE);
        error = awaitDialog(error);
        assertEquals(screen.getString(BulletinStrings.MsgAlertBulletinError, "2.0.0"), message(error));

        // Without an app_version parameter, the message names 1.2.3 instead.
        screen = openScreen(server.url(PATH).toString(), null);
        assertEquals(screen.getString(BulletinStrings.MsgAlertBulletinError, "1.2.3"), message(awaitDialog(error)));
    }
}
