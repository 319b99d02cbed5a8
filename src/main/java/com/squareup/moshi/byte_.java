/*
 * Annotation kept at runtime, with one required boolean element, generateAdapter.
 */
package com.squareup.moshi;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface byte_ {
    boolean generateAdapter();
}
