package app.network;

import android.app.Activity;

/**
 * Kit registered with {@link KitRegistry}.
 */
public interface ActivityLauncher {


    /**
     * Handles the activity passed on by the registry.
     * @param activity current activity when resumed
     */
    void handleActivity(Activity activity);

}
