package com.squareup.moshi;

final class char_ {
    /**
     * Scopes {3, 1}, names[0] "a" and indices[1] 2 give "$.a[2]"; size 0 gives "$".
     */
    static String do__4(int size, int[] scopes, String[] names, int[] indices) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('$');
        for (int i2 = 0; i2 < size; i2++) {
            int i3 = scopes[i2];
            // Scopes 1 and 2 append an index, scopes 3 to 5 append a name
            if (i3 != 1 && i3 != 2) {
                // Scopes outside 1 to 5 add nothing; a null name leaves a bare dot.
                if (i3 == 3 || i3 == 4 || i3 == 5) {
                    stringBuilder.append('.');
                    if (names[i2] != null) {
                        stringBuilder.append(names[i2]);
                    }
                }
            } else {
                stringBuilder.append('[');
                stringBuilder.append(indices[i2]);
                stringBuilder.append(']');
            }
        }
        return stringBuilder.toString();
    }
}
