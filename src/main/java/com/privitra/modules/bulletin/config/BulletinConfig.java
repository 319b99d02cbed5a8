package com.privitra.modules.bulletin.config;

import android.app.Activity;

/**
 * A process-wide static slot that holds one activity at a time.
 */
public class BulletinConfig {
    /** The activity that launched the loading screen, until the bulletin is done. */
    public static Activity tempActivity;
}
