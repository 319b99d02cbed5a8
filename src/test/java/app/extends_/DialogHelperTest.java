/*
 * Robolectric tests of DialogHelper's plain, custom-view and linked dialogs, driven by a
 * LinkedDialogData stub whose flags each test sets. The plain test checks the title, message,
 * button label and positive callback, and that a dismissed dialog has already left DismissTracker.
 * The view test checks that the custom view is attached and that each button keeps its own text
 * and callback. The linked tests check that HTML store links point at the given package, that an
 * installed store app takes over market links, and that plain web addresses become tappable spans.
 */
package app.extends_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.privitra.modules.common.helpers.DismissTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Each button callback appends its name to clicked, so the count and order of presses can be
     * read back from one string.
     */
    static class Data implements DialogHelper.LinkedDialogData {
        String title = "Title";
        String message = "Message";
        String clicked = "";
        boolean html;
        boolean buttons;
        boolean linkHandler;
        View view;

        public String getTitle() { return title; }
        public String getMessage() { return message; }
        public boolean isHtml() { return html; }
        public boolean hasPositiveButton() { return true; }
        public String getPositiveText() { return "Yes"; }
        public void onPositiveClick() { clicked += "positive"; }
        public boolean hasNegativeButton() { return true; }
        public String getNegativeText() { return "No"; }
        public void onNegativeClick() { clicked += "negative"; }
        public boolean hasNeutralButton() { return false; }
        public String getNeutralText() { return null; }
        public void onNeutralClick() { }
        public boolean isCancelable() { return false; }
        public View getView() { return view; }
        public boolean hasButtons() { return buttons; }
        public boolean usesLinkHandler() { return linkHandler; }
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the dismissal and callbacks posted by the click before the
        // test asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void plainDialogLeavesBlankTitleOffRunsButtonsAndLeavesTheTracker() {
        Data data = new Data();
        // The text "null" counts as blank, so the title view is expected to stay empty.
        data.title = "null";
        AlertDialog dialog = (AlertDialog) DialogHelper.showDialog(activity, data);
        // Registered after showing so that the click can show the dialog removing itself from the
        // tracker on dismissal.
        DismissTracker.getInstance().addDialog(Activity.class.getName(), dialog);

        assertEquals("", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Yes", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("positive", data.clicked);
        assertFalse(dialog.isShowing());
        // removeDialog returns false because the dismissal already took the dialog out of the
        // tracker.
        assertFalse(DismissTracker.getInstance().removeDialog(Activity.class.getName(), dialog));
    }

    @Test
    public void dialogWithViewKeepsEachButtonWithItsOwnTextAndCallback() {
        Data data = new Data();
        data.view = new TextView(activity);
        // hasButtons is false here, yet the positive button still exists and calls
        // onPositiveClick.
        AlertDialog kept = (AlertDialog) DialogHelper.showDialogWithView(activity, data);
        // The custom view is attached only once the queued work for showing the dialog has run.
        ShadowLooper.idleMainLooper();
        assertTrue(data.view.isAttachedToWindow());
        click(kept, AlertDialog.BUTTON_POSITIVE);
        assertEquals("positive", data.clicked);

        // Second dialog with hasButtons on and no view. clicked keeps growing, so
        // "positivepositive" shows exactly one more positive press.
        data.buttons = true;
        data.view = null;
        AlertDialog withButtons = (AlertDialog) DialogHelper.showDialogWithView(activity, data);
        assertEquals("Yes", withButtons.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("No", withButtons.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        click(withButtons, AlertDialog.BUTTON_POSITIVE);
        assertEquals("positivepositive", data.clicked);
    }

    private TextView linkedMessage(Data data) {
        // The package given here is the one that store links get rewritten to.
        AlertDialog dialog = (AlertDialog) DialogHelper.showLinkedDialog(activity, "com.m104tanji", data);
        ShadowLooper.idleMainLooper();
        return dialog.findViewById(android.R.id.message);
    }

    private Uri tapFirstLink(TextView view) {
        // An ACTION_UP two pixels inside the padding lands on the first character, which belongs
        // to the link because the message starts with it.
        MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                view.getTotalPaddingLeft() + 2, view.getTotalPaddingTop() + 2, 0);
        // The movement method returns true only when the tap hit a link and fired it.
        assertTrue(view.getMovementMethod().onTouchEvent(view, (Spannable) view.getText(), up));
        // getNextStartedActivity takes the intent off the queue, so each tap reads only the
        // activity it started.
        return shadowOf(activity).getNextStartedActivity().getData();
    }

    @Test
    public void linkedDialogSendsPlayLinksToTheStoreOfItsOwnPackage() {
        Data data = new Data();
        data.html = true;
        data.linkHandler = true;
        data.message = "<a href=\"https://play.google.com/store/apps/details?id=other\">Update</a> now";
        TextView view = linkedMessage(data);
        assertEquals("Update now", view.getText().toString());
        // With no store app installed, the href's id "other" is replaced by a web store page for
        // com.m104tanji carrying feature=search_result.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.m104tanji&feature=search_result"), tapFirstLink(view));

        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new android.content.pm.ActivityInfo();
        market.activityInfo.packageName = "market.app";
        market.activityInfo.name = "Store";
        // Registering a handler for the market details intent of the app's own package, the same
        // intent MarketChecker queries, makes a store app available. The same tap then opens the
        // market link.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.m104tanji")), market);
        assertEquals(Uri.parse("market://details?id=com.m104tanji"), tapFirstLink(view));
    }

    @Test
    public void linkedPlainDialogLinksWebAddresses() {
        Data data = new Data();
        // html and linkHandler stay false, so the message is plain text with a bare address.
        data.message = "https://web.service.example/news";
        TextView view = linkedMessage(data);
        URLSpan[] spans = ((Spannable) view.getText()).getSpans(0, view.length(), URLSpan.class);
        // The plain address becomes a URLSpan, and LinkMovementMethod makes it tappable.
        assertEquals("https://web.service.example/news", spans[0].getURL());
        assertEquals(LinkMovementMethod.class, view.getMovementMethod().getClass());
    }
}
