/*
 * Keeps activity launchers keyed by their class's simple name and calls all of them when the
 * resumed activity matches the one last recorded as resumed. getOrSetInstance fixes the shared
 * registry and registers lifecycle callbacks. Those callbacks store each resumed activity's hash
 * in SharedPrefs and carry it across recreation through the saved-state bundle. onActivityResumed
 * compares the two before dispatching.
 */
package app.network;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.extends_.SharedPrefs;

import com.privitra.modules.bulletin.CACLoadingBackgroundDemoActivity;
import com.privitra.modules.common.conf.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manage kit
 */
@SuppressWarnings("SpellCheckingInspection")
public class KitRegistry {

    private static volatile KitRegistry instance;
    private Application application;
    private HashMap<String, ActivityLauncher> kits = new HashMap<>();
    private boolean registered;

    public KitRegistry(Application application) {
        this.application = application;
    }

    public KitRegistry(Application application, ActivityLauncher... launchers) {
        this.application = application;
        registerKits(launchers);
    }

    /**
     * Sets the shared instance once and registers its lifecycle callbacks.
     */
    public static KitRegistry getOrSetInstance(KitRegistry kitRegistry) {
        // Only the first call stores its argument and registers callbacks. Later calls return the
        // existing registry and ignore the argument, including after getInstance has created one.
        if (instance == null) {
            synchronized (KitRegistry.class) {
                if (instance == null) {
                    initInstance(kitRegistry);
                }
            }
        }
        return instance;
    }

    private static void initInstance(KitRegistry kitRegistry) {
        instance = kitRegistry;
        kitRegistry.registerLifecycleCallbacks();
    }

    /**
     * Returns the shared instance, creating one without kits if none exists yet.
     */
    public static KitRegistry getInstance(Application app) {
        if (instance == null) {
            synchronized (KitRegistry.class) {
                if (instance == null) {
                    // A registry made here has no kits and no lifecycle callbacks, because only
                    // initInstance registers them.
                    instance = new KitRegistry(app);
                }
            }
        }
        return instance;
    }

    /**
     * Dispatches activity to all registered kits.
     *
     * @param activity Activity.
     */
    public void dispatchToKits(Activity activity) {
        // HashMap order is unspecified, so kits are not called in registration order.
        for (ActivityLauncher launcher : kits.values()) {
            launcher.handleActivity(activity);
        }
    }

    /**
     * Registers number of kits at once.
     *
     * @param launchers Kits to register.
     */
    public void registerKits(ActivityLauncher... launchers) {
        for (ActivityLauncher launcher : launchers) {
            // A later launcher whose class has the same simple name replaces the earlier one.
            kits.put(launcher.getClass().getSimpleName(), launcher);
        }
    }

    /**
     * Retrieves already registered kit.
     *
     * @param clazz Kit class.
     * @param <T>   Generic.
     * @return Kit instance.
     */
    @SuppressWarnings("unchecked")
    public <T extends ActivityLauncher> T getKit(Class<T> clazz) {
        // Matching is by simple name only, so a different class with the same simple name would
        // make the unchecked cast fail at the caller. A missing kit throws NullPointerException
        // instead of returning null.
        if (kits.containsKey(clazz.getSimpleName())) {
            return (T) kits.get(clazz.getSimpleName());
        } else {
            throw new NullPointerException("not found match kit");
        }
    }

    private int activityHash;
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Reset so no earlier value lingers. A non-null bundle restores the hash saved before
            // recreation, so a recreated activity (a new object with a new hashCode) still matches
            // the value in SharedPrefs.
            activityHash = 0;

            if (savedInstanceState != null) {
                activityHash = savedInstanceState.getInt("hashValue");
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Example: activity A resumes and stores hash H. When A resumes again, H equals
            // A.hashCode() and the kits run. If B resumed in between, the stored hash is B's and
            // nothing is dispatched. The demo activity and a set isGo2Web flag also suppress
            // dispatch.
            if (SharedPrefs.getInteger("hashValue").equals(activityHash != 0 ? activityHash : activity.hashCode())
                    && !(activity instanceof CACLoadingBackgroundDemoActivity) && !SharedPrefs.getBoolean("isGo2Web")) {
                dispatchToKits(activity);
            }
            // Runs whether or not kits were called, so the next resume compares against this
            // activity and isGo2Web lasts for only one resume.
            SharedPrefs.put("hashValue", activity.hashCode());
            SharedPrefs.getInstance().putValue("isGo2Web", false);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            activityHash = 0;
        }

        @Override
        public void onActivityStopped(Activity activity) {
            activityHash = 0;
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            // The bundle copy is what onActivityCreated reads back after the activity is
            // recreated.
            activityHash = activity.hashCode();
            outState.putInt("hashValue", activityHash);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private void registerLifecycleCallbacks() {
        // Unregistering first keeps a repeated call from registering the same callbacks twice and
        // dispatching twice per resume.
        if (registered) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            registered = false;
        }

        // The callbacks read SharedPrefs, so it is initialized here if nothing else has done so.
        if (!SharedPrefs.isInitialized()) {
            AppSettings.SettingsBuilder builder = new AppSettings.SettingsBuilder(application);
            builder.name("104group");
            SharedPrefs.init(builder.build());
        }

        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        registered = true;
    }

    /**
     * Builder for KitRegistry.
     */
    public static class KitBuilder {
        private Application application;
        private List<ActivityLauncher> kits = new ArrayList<>();

        public KitBuilder(Application application) {
            this.application = application;
        }

        /**
         * Adds kit to registry.
         *
         * @param kit Kit.
         * @return KitBuilder.
         */
        public KitBuilder addKit(ActivityLauncher kit) {
            kits.add(kit);
            return this;
        }

        /**
         * Builds KitRegistry instance.
         *
         * @return KitRegistry instance.
         */
        public KitRegistry build() {
            return new KitRegistry(application, kits.toArray(new ActivityLauncher[kits.size()]));
        }
    }
}
