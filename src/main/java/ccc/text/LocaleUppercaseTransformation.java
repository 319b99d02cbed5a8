/*
 * Shows a view's text in upper case by implementing TransformationMethod, using the locale read
 * from the resources' configuration when the object is constructed.
 */
package ccc.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class LocaleUppercaseTransformation implements TransformationMethod {
    private Locale locale;

    public LocaleUppercaseTransformation(Context ctx)
    {
        this.locale = ctx.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence chars, View view)
    {
        if (chars != null) {
            // Returns a plain String, so any spans on the source text are dropped; null input
            // gives null.
            return (chars.toString().toUpperCase(locale));
        }

        return (null);
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect)
    {
    }
}
