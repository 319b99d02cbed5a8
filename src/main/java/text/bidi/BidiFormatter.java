/*
 * Wraps a string for display inside text of a given base direction, so that bidirectional content
 * does not disturb its neighbours. A heuristic decides whether the string is right-to-left. When
 * that differs from the formatter's context, the string is enclosed in an LRE or RLE embedding
 * closed by PDF. Left-to-right or right-to-left marks are added before and after it, based on its
 * entry and exit directions. DirectionScanner finds those directions by walking the text forwards
 * or backwards while tracking embedding levels, and default-configured formatters are the two
 * shared instances chosen by the locale's layout direction.
 */
package text.bidi;

import android.text.SpannableStringBuilder;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * Must come before the two shared instances, because static fields initialize in textual order
     * and both instances use this value, as does the identity check in BidiFormatterBuilder.build.
     * DEFAULT_FLAGS is a compile-time constant, so its later position does not matter.
     */
    static final TextDirectionHeuristic defaultHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    static final BidiFormatter rtlInstance = new BidiFormatter(true, BidiFormatter.DEFAULT_FLAGS, defaultHeuristic);
    static final BidiFormatter ltrInstance = new BidiFormatter(false, BidiFormatter.DEFAULT_FLAGS, defaultHeuristic);

    // Unicode formatting characters and strings.
    private static final char LRM = '\u200E';
    private static final String LRM_STRING = Character.toString(LRM);
    private static final char RLM = '\u200F';
    private static final String RLM_STRING = Character.toString(RLM);
    private static final char LRE = '\u202A';
    private static final char RLE = '\u202B';
    private static final char PDF = '\u202C';

    // Flags and direction results.
    private static final int DEFAULT_FLAGS = 2;
    /**
     * Direction results from DirectionScanner: LTR is negative, RTL is positive, and zero means no
     * deciding direction was found.
     */
    private static final int DIR_LTR = -1;
    private static final int DIR_UNSET = 0;
    private static final int DIR_RTL = 1;

    private final boolean rtlContext;
    private final int flags;
    private final TextDirectionHeuristic heuristic;

    BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristic heuristic) {
        this.rtlContext = isRtlContext;
        this.flags = flags;
        this.heuristic = heuristic;
    }

    private static int getExitDirection(CharSequence str) {
        return new DirectionScanner(str, false).getExitDirection();
    }

    public static BidiFormatter getInstance() {
        // Reads the default locale on each call, so a locale change is picked up by the next call.
        // With default settings the builder returns a shared instance rather than a new object.
        return new BidiFormatterBuilder().build();
    }

    public boolean getStereoReset() {
        // Tests the same bit that DEFAULT_FLAGS sets, so formatters built with default flags
        // return true.
        return (flags & 2) != 0;
    }

    private String markAfter(CharSequence str, TextDirectionHeuristic heuristic) {
        // Picks the mark that resets direction after str, so following text is laid out in the
        // context direction. In an LTR context, RTL text, or LTR text whose exit direction is RTL,
        // gets LRM. When nothing needs resetting the result is an empty string.
        boolean isRtlText = heuristic.isRtl(str, 0, str.length());
        if (!rtlContext &&
            (isRtlText || getExitDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        }
        if (rtlContext &&
            (!isRtlText || getExitDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        }
        return "";
    }

    private String markBefore(CharSequence str, TextDirectionHeuristic heuristic) {
        boolean isRtlText = heuristic.isRtl(str, 0, str.length());
        // Mirror of markAfter for the start of the string, using the entry direction so the
        // preceding context text is not pulled into str's direction.
        if (!rtlContext &&
            (isRtlText || getEntryDirection(str) == DIR_RTL)) {
            return LRM_STRING;
        }
        if (rtlContext &&
            (!isRtlText || getEntryDirection(str) == DIR_LTR)) {
            return RLM_STRING;
        }
        return "";
    }

    private static int getEntryDirection(CharSequence str) {
        return new DirectionScanner(str, false).getEntryDirection();
    }

    public String wrapString(String str, TextDirectionHeuristic heuristic,
                             boolean isolate) {
        if (str == null) {
            return null;
        }
        return wrapCharSequence(str, heuristic, isolate).toString();
    }

    public CharSequence wrapCharSequence(CharSequence str,
                                         TextDirectionHeuristic heuristic, boolean isolate) {
        if (str == null) {
            return null;
        }
        // The direction is decided once with the caller's heuristic. The marks below get a
        // first-strong heuristic whose fallback matches that decision, so a string with no strong
        // characters keeps the direction chosen here.
        boolean isRtlText = heuristic.isRtl(str, 0, str.length());
        SpannableStringBuilder result = new SpannableStringBuilder();
        // Example in an LTR context with isolate set and default flags: Hebrew text yields LRM,
        // RLE, the text, PDF, LRM. Plain ASCII text needs no embedding and both marks come back
        // empty, so it is returned unchanged.
        if (getStereoReset() && isolate) {
            result.append(markBefore(str, isRtlText ?
                                                   TextDirectionHeuristics.FIRSTSTRONG_RTL :
                                                   TextDirectionHeuristics.FIRSTSTRONG_LTR));
        }
        // Embedding is added only when the string's direction differs from the context. RLE or LRE
        // opens it and PDF closes it, so the string's content cannot spill its direction into the
        // surrounding text.
        if (isRtlText != rtlContext) {
            result.append(isRtlText ? RLE : LRE);
            result.append(str);
            result.append(PDF);
        } else {
            result.append(str);
        }
        if (isolate) {
            result.append(markAfter(str, isRtlText ?
                                                    TextDirectionHeuristics.FIRSTSTRONG_RTL :
                                                    TextDirectionHeuristics.FIRSTSTRONG_LTR));
        }
        return result;
    }

    public String wrapStringDefault(String str) {
        return wrapString(str, heuristic, true);
    }

    public CharSequence wrapCharSequenceDefault(CharSequence str) {
        return wrapCharSequence(str, heuristic, true);
    }

    static boolean isRtlLocale(Locale locale) {
        return (TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL);
    }

    public static final class BidiFormatterBuilder {
        private boolean rtlContext;
        private TextDirectionHeuristic heuristic;
        private int flags;

        public BidiFormatterBuilder() {
            // The context direction is fixed from the default locale when the builder is created,
            // not when build is called.
            init(isRtlLocale(Locale.getDefault()));
        }

        /**
         * Returns a BidiFormatter with the specified parameters.
         */
        public BidiFormatter build() {
            // Identity comparison is enough because init assigns the same static heuristic object.
            // With these defaults the shared instance for the context direction is returned.
            if (flags == DEFAULT_FLAGS
                && heuristic == defaultHeuristic) {
                return formatterFor(rtlContext);
            }
            return new BidiFormatter(rtlContext, flags, heuristic);
        }

        private static BidiFormatter formatterFor(boolean isRtlContext) {
            return isRtlContext ? rtlInstance : ltrInstance;
        }

        private void init(boolean isRtlContext) {
            this.rtlContext = isRtlContext;
            heuristic = defaultHeuristic;
            flags = DEFAULT_FLAGS;
        }
    }

    private static class DirectionScanner {

        /**
         * Caches Character.getDirectionality for each char value below lengthTable, filled once in
         * the static block, so common characters skip the library call.
         */
        private static final byte[] directionalityTable;

        private static final int lengthTable = 1792;

        static {
            directionalityTable = new byte[lengthTable];
            for (int index = 0; index < lengthTable; index++) {
                directionalityTable[index] = Character.getDirectionality(index);
            }
        }

        private final CharSequence text;
        private final boolean isHtml;
        private final int length;
        private int pos;
        private char lastChar;

        DirectionScanner(CharSequence text, boolean isHtml) {
            this.text = text;
            this.isHtml = isHtml;
            this.length = text.length();
        }

        private byte skipTagBackward() {
            int initialPos = pos;
            while (pos > 0) {
                char c = text.charAt(--pos);
                lastChar = c;
                if (c == '<') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == '>') {
                    break;
                } else if (c == '"' || c == '\'') {
                    char quote = lastChar;
                    while (pos > 0) {
                        c = text.charAt(--pos);
                        lastChar = c;
                        if (c == quote) {
                            break;
                        }
                    }
                }
            }
            // No tag start found: restore the position and treat the character as neutral.
            pos = initialPos;
            lastChar = '>';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        private byte skipTagForward() {
            int initialPos = pos;
            while (pos < length) {
                char c = text.charAt(pos++);
                lastChar = c;
                if (c == '>') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == '"' || c == '\'') {
                    char quote = lastChar;
                    while (pos < length) {
                        c = text.charAt(pos++);
                        lastChar = c;
                        if (c == quote) {
                            break;
                        }
                    }
                }
            }
            // No tag end found: restore the position and treat the character as neutral.
            pos = initialPos;
            lastChar = '<';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        private static byte getDirectionality(char ch) {
            if (ch < lengthTable) {
                return directionalityTable[ch];
            }
            return Character.getDirectionality(ch);
        }

        private byte skipEntityBackward() {
            int initialPos = pos;
            while (pos > 0) {
                char c = text.charAt(--pos);
                lastChar = c;
                if (c == '&') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                } else if (c == ';') {
                    break;
                }
            }
            // No entity start found: restore the position and treat the character as neutral.
            pos = initialPos;
            lastChar = ';';
            return Character.DIRECTIONALITY_OTHER_NEUTRALS;
        }

        private byte skipEntityForward() {
            while (pos < length) {
                if ((lastChar = text.charAt(pos++)) == ';') {
                    return Character.DIRECTIONALITY_WHITESPACE;
                }
            }
            return Character.DIRECTIONALITY_WHITESPACE;
        }

        int getEntryDirection() {

            // Walks forward while counting how deep the scan is inside LRE, RLE, LRO and RLO
            // embeddings. A strong character at level zero decides the answer at once. At level
            // zero, spaces, punctuation and other non-strong characters are skipped. At a deeper
            // level, the first character that is neither a boundary neutral nor an embedding
            // control stops the loop and records that level.
            pos = 0;
            int firstNonEmptyEmbeddingLevel = 0;
            int embeddingDirection = 0;
            int embeddingLevel = 0;
            while (pos < length && firstNonEmptyEmbeddingLevel == 0) {
                switch (nextDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        ++embeddingLevel;
                        embeddingDirection = DIR_LTR;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        ++embeddingLevel;
                        embeddingDirection = DIR_RTL;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        // PDF closes one level and clears embeddingDirection, because the
                        // direction of the level now current is unknown without looking back.
                        --embeddingLevel;
                        embeddingDirection = DIR_UNSET;
                        break;
                    default:
                        firstNonEmptyEmbeddingLevel = embeddingLevel;
                        break;
                }
            }
            // Zero means the text was empty or held only neutrals and controls at level zero, so
            // there is no entry direction.
            if (firstNonEmptyEmbeddingLevel == 0) {
                return DIR_UNSET;
            }
            // If no PDF followed the last opening control, that control's direction is the
            // direction of the level where the first content sits.
            if (embeddingDirection != DIR_UNSET) {
                return embeddingDirection;
            }
            // Otherwise walks back from where the forward pass stopped to find the control that
            // opened that level. Example for RLE, LRE, PDF, x: the forward pass ends at level 1
            // with no direction. Going back, PDF raises the level to 2, LRE lowers it to 1 because
            // it is not the target, and RLE matches level 1, giving DIR_RTL.
            while (pos > 0) {
                switch (previousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        ++embeddingLevel;
                        break;
                    default:
                        break;
                }
            }
            return DIR_UNSET;
        }

        byte nextDirectionality() {
            byte type;
            int codePoint;
            // A high surrogate starts a supplementary code point, which is read whole and looked
            // up with the int overload because the cache covers only single chars. pos advances by
            // two for a valid pair, and lastChar keeps the high surrogate.
            if (Character.isHighSurrogate(lastChar = text.charAt(pos))) {
                codePoint = Character.codePointAt(text, pos);
                pos += Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos++;
            type = getDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '<') {
                    type = skipTagForward();
                } else if (lastChar == '&') {
                    type = skipEntityForward();
                }
            }
            return type;
        }

        int getExitDirection() {
            // Walks backward from the end. Because the scan runs in reverse, PDF enters an
            // embedding (level up) and an opening control leaves it (level down).
            // lastNonEmptyEmbeddingLevel keeps the level of the last content character, so the
            // opening control of that level supplies the answer.
            int lastNonEmptyEmbeddingLevel = 0;
            int embeddingLevel = 0;
            pos = length;
            while (pos > 0) {
                switch (previousDirectionality()) {
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                        if (embeddingLevel == 0) {
                            return DIR_LTR;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                        if (embeddingLevel == 0) {
                            return DIR_RTL;
                        }
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                    case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
                        break;
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                    case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_LTR;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                    case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                        // Example for a, RLE, b, PDF: PDF raises the level to 1, b sets
                        // lastNonEmptyEmbeddingLevel to 1, and RLE at level 1 returns DIR_RTL,
                        // even though b itself is left-to-right.
                        if (lastNonEmptyEmbeddingLevel == embeddingLevel) {
                            return DIR_RTL;
                        }
                        --embeddingLevel;
                        break;
                    case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
                        ++embeddingLevel;
                        break;
                    default:
                        // Any other non-boundary character, such as a digit or a space, counts as
                        // content when choosing the embedding but never as a strong direction.
                        if (lastNonEmptyEmbeddingLevel == 0) {
                            lastNonEmptyEmbeddingLevel = embeddingLevel;
                        }
                        break;
                }
            }
            return DIR_UNSET;
        }

        byte previousDirectionality() {
            byte type;
            int codePoint;
            // Requires pos > 0, which the callers' loops ensure. A trailing low surrogate is
            // combined with the char before it, so a valid pair moves pos back by two and is
            // looked up as one code point.
            if (Character.isLowSurrogate(lastChar = text.charAt(pos - 1))) {
                codePoint = Character.codePointBefore(text, pos);
                pos -= Character.charCount(codePoint);
                return Character.getDirectionality(codePoint);
            }
            pos--;
            type = getDirectionality(lastChar);
            if (isHtml) {
                if (lastChar == '>') {
                    type = skipTagBackward();
                } else if (lastChar == ';') {
                    type = skipEntityBackward();
                }
            }
            return type;
        }
    }

}
