/*
 * BulletinManager is a process-wide object, created by the first call to with, that forwards URL
 * setting and launching to a BulletinLauncher held by KitRegistry. Runner collects
 * ActivityLaunchers into a KitBuilder, and run installs the built registry through
 * KitRegistry.getOrSetInstance. setUrl and launch look the kit up again on each call, keyed by the
 * class that setActivityClass last stored.
 */
package lib.bulletin;

import android.app.Activity;
import android.app.Application;

import app.network.ActivityLauncher;
import app.network.KitRegistry;

import com.privitra.modules.bulletin.BulletinLauncher;

/**
 * Registers the bulletin kit with KitRegistry and drives the registered kit.
 */
public class BulletinManager {
    private static BulletinManager instance;
    private final Application application;
    private Class<? extends BulletinLauncher> activityClass;

    private BulletinManager(Application application) {
        this.application = application;
    }

    public static KitRegistry run(KitRegistry kitRegistry) {
        return KitRegistry.getOrSetInstance(kitRegistry);
    }

    public static synchronized BulletinManager with(Application application) {
        // Only the first Application is kept; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            instance = new BulletinManager(application);
        }
        return instance;
    }

    public BulletinManager setActivityClass(Class<? extends BulletinLauncher> activityClass) {
        this.activityClass = activityClass;
        return this;
    }

    public BulletinManager setUrl(String url) {
        getKit().setUrl(url);
        return this;
    }

    public void launch(Activity activity) {
        getKit().handleActivity(activity);
    }

    private BulletinLauncher getKit() {
        // Looks up the registry for the stored application on each call, so a registry installed
        // later through run is picked up.
        return KitRegistry.getInstance(application).getKit(activityClass);
    }

    /**
     * Builds the KitRegistry that run installs, as KitRegistryTest does with a single
     * BulletinLauncher.
     */
    public static class Runner {
        private final KitRegistry.KitBuilder builder;

        public Runner(Application application) {
            builder = new KitRegistry.KitBuilder(application);
        }

        public Runner setLauncher(ActivityLauncher launcher) {
            builder.addKit(launcher);
            return this;
        }

        public KitRegistry build() {
            return builder.build();
        }
    }
}
