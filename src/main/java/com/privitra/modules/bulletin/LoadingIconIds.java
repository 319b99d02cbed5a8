package com.privitra.modules.bulletin;

/**
 * Drawable identifier of the loading animation-list, pinned in values/public.xml.
 */
public final class LoadingIconIds {
    /**
     * Hard-coded, so it must change together with the pinned entry in values/public.xml.
     */
    public static final int loading = 2131165328;
}
