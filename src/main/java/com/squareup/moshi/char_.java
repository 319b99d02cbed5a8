package com.squareup.moshi;

final class char_ {
    /**
     * Scopes {3, 1}, names[0] "a" and indices[1] 2 give "$.a[2]"; size 0 gives "$".
     */
    static String do__4(int size, int[] scopes, String[] names, int[] indices) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append('$');
        for (int i = 0; i < size; i++) {
            int scope = scopes[i];
            // Array scopes append an index, object scopes append a name
            if (scope != JsonScope.EMPTY_ARRAY && scope != JsonScope.NONEMPTY_ARRAY) {
                // Document and other scopes add nothing; a null name leaves a bare dot.
                if (scope == JsonScope.EMPTY_OBJECT || scope == JsonScope.DANGLING_NAME || scope == JsonScope.NONEMPTY_OBJECT) {
                    stringBuilder.append('.');
                    if (names[i] != null) {
                        stringBuilder.append(names[i]);
                    }
                }
            } else {
                stringBuilder.append('[');
                stringBuilder.append(indices[i]);
                stringBuilder.append(']');
            }
        }
        return stringBuilder.toString();
    }
}
