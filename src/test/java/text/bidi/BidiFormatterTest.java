/*
 * Checks how BidiFormatter.getInstance wraps text for the default locale's direction.
 * Right-to-left text in an English context is embedded and marked, and so is left-to-right text in
 * an Arabic context. Text that matches the context passes unchanged. The default locale is saved
 * per test and restored after it, because each test changes it.
 */
package text.bidi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BidiFormatterTest {
    private static final String HEBREW = "\u05d0\u05d1";
    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void wrapsRtlTextInLtrContext() {
        Locale.setDefault(Locale.ENGLISH);
        BidiFormatter formatter = BidiFormatter.getInstance();
        assertEquals("\u200E\u202B" + HEBREW + "\u202C\u200E", formatter.wrapStringDefault(HEBREW));
        assertEquals("abc", formatter.wrapStringDefault("abc"));
        // The text starts left to right, so it gets no embedding. Because it ends right to left, a
        // trailing LRM is added.
        assertEquals("abc " + HEBREW + "\u200E", formatter.wrapStringDefault("abc " + HEBREW));
        assertNull(formatter.wrapStringDefault(null));
    }

    @Test
    public void wrapsLtrTextInRtlContext() {
        Locale.setDefault(new Locale("ar"));
        BidiFormatter formatter = BidiFormatter.getInstance();
        // In a right-to-left context the marks are mirrored: RLM around an LRE and PDF embedding.
        assertEquals("\u200F\u202Aabc\u202C\u200F", formatter.wrapStringDefault("abc"));
        assertEquals(HEBREW, formatter.wrapStringDefault(HEBREW));
    }
}
