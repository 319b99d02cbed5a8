package app.extends_;

public class StringUtils {
	
	/**
	 * Return the default string value if a blank string is input.
	 *
	 * @param str  the string to be checked
	 * @param defaultValue  the default string value for blank string.
	 * @return string 
	 */
	public static String defaultIfBlank(String str, String defaultValue) {
		return isBlank(str)? defaultValue: str;
	} 
	public static String orEmpty(String str) {
		return defaultIfBlank(str, "");
	}

	/**
	 * Checks if a string is null, "null" (ignoring case), empty or whitespace only.
	 */
	public static boolean isBlank(String str) {
		// The literal string "null", in any case, counts as blank alongside null, empty and
		// whitespace-only strings.
		return str == null || "null".equalsIgnoreCase(str) || str.trim().length() == 0;
	}

	public static boolean isEqualTo(String lhs, String rhs){
		// A blank lhs is compared as "", so isEqualTo(null, "") and isEqualTo("null", "") are
		// true, but a null rhs is never equal.
		return orEmpty(lhs).equals(rhs);
	} 
	
}
