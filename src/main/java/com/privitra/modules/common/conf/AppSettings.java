/*
 * Holds a name, an int mode and a Context. Instances are made only through SettingsBuilder,
 * because the AppSettings constructor is private.
 */
package com.privitra.modules.common.conf;

import android.content.Context;

public class AppSettings {
    private String name;
    private int mode;
    private Context context;

    private AppSettings(Context context) {
        this.context = context;
    }

    private AppSettings setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public String getName() {
        return name;
    }

    /**
     * Public and returns this for chaining, so the name can still be changed after build.
     */
    public AppSettings setName(String name) {
        this.name = name;
        return this;
    }


    public int getMode() {
        return mode;
    }

    public Context getContext() {
        return context;
    }

    public static class SettingsBuilder {
        private int mode;
        private String name;
        private Context context;

        public SettingsBuilder(Context context) {
            this.context = context;
        }

        public SettingsBuilder name(String name) {
            this.name = name;
            return this;
        }

        public AppSettings build() {
            // Stores the application Context instead of the one the caller passed. A null context
            // fails here with a NullPointerException.
            final AppSettings settings = new AppSettings(context.getApplicationContext());
            settings.setMode(mode);
            settings.setName(name);
            return settings;
        }

    }
}
