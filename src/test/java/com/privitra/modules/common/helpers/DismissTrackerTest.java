/*
 * Exercises the DismissTracker singleton, which keeps dialogs under string keys. It covers removal
 * by key and dialog, dismissal of one key's dialogs, dismissal of all, and logging when a dismiss
 * throws. The Logger is set to log errors under tag T, where ShadowLog can read them.
 */
package com.privitra.modules.common.helpers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import app.extends_.Logger;

import com.privitra.modules.common.conf.LogConf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DismissTrackerTest {
    /**
     * Built once per test instance; the dialogs use it as their context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Dialog shown() {
        Dialog dialog = new Dialog(activity);
        dialog.show();
        return dialog;
    }

    @Test
    public void dismissesByKeyAndAllAndLogsAFailingDismiss() {
        Logger.init(new LogConf.LogBuilder().enabled(true).tag("T").logType(LogConf.LogType.ERROR).build());
        DismissTracker tracker = DismissTracker.getInstance();
        // This dialog is never shown and its dismiss throws. Dismissing key k1 must log that error
        // and still go on to dismiss a.
        Dialog failing = new Dialog(activity) {
            @Override
            public void dismiss() {
                throw new IllegalStateException("window gone");
            }
        };
        Dialog a = shown();
        Dialog b = shown();
        Dialog c = shown();
        tracker.addDialog("k1", failing);
        tracker.addDialog("k1", a);
        tracker.addDialog("k2", b);

        // removeDialog gives false for an unknown key, for a null dialog and for a dialog held
        // under another key. It gives true for a pair it holds.
        assertFalse(tracker.removeDialog("unknown", a));
        assertFalse(tracker.removeDialog("k1", null));
        assertFalse(tracker.removeDialog("k2", a));
        // c is added and removed at once, so dismissAll below leaves it showing.
        tracker.addDialog("k3", c);
        assertTrue(tracker.removeDialog("k3", c));

        tracker.dismissDialogs("k1");
        assertFalse(a.isShowing());
        assertTrue(b.isShowing());
        assertTrue(ShadowLog.getLogsForTag("T").get(0).msg.contains("window gone"));
        // After dismissDialogs, a is no longer held under k1, so removing it fails.
        assertFalse(tracker.removeDialog("k1", a));

        tracker.dismissAll();
        assertFalse(b.isShowing());
        assertTrue(c.isShowing());
    }
}
