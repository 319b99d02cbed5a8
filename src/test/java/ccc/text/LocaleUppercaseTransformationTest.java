/*
 * Runs under the Turkish qualifier to check that LocaleUppercaseTransformation upper-cases with
 * the locale of the context it was built from, so a lowercase i becomes a dotted capital I. It
 * also checks that null text comes back as null.
 */
package ccc.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocaleUppercaseTransformationTest {

    @Test
    @Config(qualifiers = "tr")
    public void upperCasesInTheCapturedLocale() {
        LocaleUppercaseTransformation transformation = new LocaleUppercaseTransformation(RuntimeEnvironment.getApplication());
        assertEquals("İSTANBUL", transformation.getTransformation("istanbul", null).toString());
        assertNull(transformation.getTransformation(null, null));
    }
}
