/*
 * Holds int identifiers as public static final fields; every field except alpha is a compile-time
 * constant, while alpha is assigned in the static block.
 */
package ccc.resources;

public final class FontAttrs {
    public static final int alpha;
    public static final int font = 2130903327;
    public static final int fontProviderAuthority = 2130903329;
    public static final int fontProviderCerts = 2130903330;
    public static final int fontProviderFetchStrategy = 2130903331;
    public static final int fontProviderFetchTimeout = 2130903332;
    public static final int fontProviderPackage = 2130903333;
    public static final int fontProviderQuery = 2130903334;
    public static final int fontStyle = 2130903335;
    public static final int fontVariationSettings = 2130903336;
    public static final int fontWeight = 2130903337;
    public static final int ttcIndex = 2130903700;

    static {
        // Because alpha is set here, it is not a constant expression: it cannot be a switch case
        // label, and reading it initializes this class.
        alpha = 2130903080;
    }
}
