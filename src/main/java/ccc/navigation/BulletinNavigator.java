/*
 * Turns a loaded BulletinModel into a non-cancelable linked dialog and reports each button press
 * to the BulletinLoadTask.Listener held by the singleton. BulletinLoadTask.setListener stores that
 * listener here, so it has to run before openBulletin. Every exit goes through finish. finish
 * passes a non-blank link to onUrl and then calls onFinished and onDone, in that order. A bulletin
 * with neither title nor content shows no dialog and finishes at once with no link.
 */
package ccc.navigation;

import android.app.Activity;
import android.view.View;

import app.extends_.DialogHelper;
import app.extends_.StringUtils;

import com.privitra.modules.bulletin.BulletinLoadTask;
import com.privitra.modules.bulletin.models.BulletinModel;

/**
 * Shows a loaded bulletin as a dialog and ends the loading screen when a button is pressed.
 */
public class BulletinNavigator {
    private static final BulletinNavigator instance = new BulletinNavigator();
    private BulletinLoadTask.Listener listener;

    public static BulletinNavigator getInstance() {
        return instance;
    }

    public void setListener(BulletinLoadTask.Listener listener) {
        this.listener = listener;
    }

    public void openBulletin(final Activity activity, final BulletinModel model) {
        // Copied into a local so the dialog's callbacks keep the listener that was current when it
        // opened, even if setListener replaces the field later.
        final BulletinLoadTask.Listener listener = this.listener;
        // StringUtils.isBlank also treats null and the text "null" in any case as blank
        // (StringUtilsTest), so a model with "null" in both fields ends here too.
        if (StringUtils.isBlank(model.getTitle()) && StringUtils.isBlank(model.getContent())) {
            finish(listener, null);
            return;
        }
        DialogHelper.showLinkedDialog(activity, activity.getPackageName(), new DialogHelper.LinkedDialogData() {
            @Override
            public String getTitle() {
                return model.getTitle();
            }

            @Override
            public String getMessage() {
                return model.getContent();
            }

            @Override
            public boolean isHtml() {
                return true;
            }

            @Override
            public boolean hasPositiveButton() {
                // The positive button shows when it has a name or when there is no negative
                // button. A bulletin with no button names therefore still gets one button,
                // labelled by getPositiveText with the platform's OK text.
                return !StringUtils.isBlank(model.getButton_name1()) || !hasNegativeButton();
            }

            @Override
            public String getPositiveText() {
                // Falls back to android.R.string.ok for the nameless button that hasPositiveButton
                // forces when both names are blank.
                return StringUtils.defaultIfBlank(model.getButton_name1(), activity.getString(android.R.string.ok));
            }

            @Override
            public void onPositiveClick() {
                finish(listener, model.getButton_link1());
            }

            @Override
            public boolean hasNegativeButton() {
                // The negative button exists only when its name has text, so getNegativeText is
                // not asked for a blank label.
                return !StringUtils.isBlank(model.getButton_name2());
            }

            @Override
            public String getNegativeText() {
                return model.getButton_name2();
            }

            @Override
            public void onNegativeClick() {
                finish(listener, model.getButton_link2());
            }

            @Override
            public boolean hasNeutralButton() {
                return false;
            }

            @Override
            public String getNeutralText() {
                return null;
            }

            @Override
            public void onNeutralClick() {
            }

            @Override
            public boolean isCancelable() {
                // Cancelable is off, so the dialog stays up until a button press runs finish.
                return false;
            }

            @Override
            public View getView() {
                return null;
            }

            @Override
            public boolean hasButtons() {
                return false;
            }

            @Override
            public boolean usesLinkHandler() {
                // With the link handler on, store links in the message are rewritten to the
                // package passed above. DialogHelperTest shows this as activity.getPackageName().
                return true;
            }
        });
    }

    /**
     * Each button runs this exactly once. The link is given to onUrl only when it has text, and
     * always ahead of onFinished and onDone.
     */
    private static void finish(BulletinLoadTask.Listener listener, String link) {
        if (!StringUtils.isBlank(link)) {
            listener.onUrl(link);
        }
        listener.onFinished();
        listener.onDone();
    }
}
