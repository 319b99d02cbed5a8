package com.privitra.modules.bulletin;

/**
 * Layout resource identifier of the loading screen, pinned in values/public.xml.
 */
public final class BulletinLayoutIds {
    /**
     * Hard-coded, so it must change together with the pinned entry in values/public.xml.
     */
    public static final int loading_background_activity = 2131427356;
}
