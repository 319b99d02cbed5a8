/*
 * Checks that char_.do__4 builds a JSON path string from a depth and three parallel arrays. Also
 * checks that the byte_ and case_ annotations can be read at run time.
 */
package com.squareup.moshi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

public class MoshiFragmentsTest {

    @Test
    public void jsonPathNamesIndicesAndSkipsUnknownScopes() {
        // Depth 2 reads two entries of each array and gives a name step then an index step. Depth
        // 0 reads none and gives the root alone.
        assertEquals("$.a[2]", char_.do__4(2, new int[]{3, 1}, new String[]{"a", null}, new int[]{0, 2}));
        assertEquals("$", char_.do__4(0, new int[]{3}, new String[]{"a"}, new int[]{0}));
        // Depth 3 gives one index and then a dot with no name, so the name x in the last slot is
        // not printed.
        assertEquals("$[0].", char_.do__4(3, new int[]{2, 5, 6}, new String[]{null, null, "x"}, new int[]{0, 0, 0}));
    }

    @byte_(generateAdapter = true)
    static class Generated {
    }

    @Test
    public void annotationsAreReadableAtRunTime() {
        // getAnnotation finds byte_ only if it is kept at run time.
        assertTrue(Generated.class.getAnnotation(byte_.class).generateAdapter());
        assertArrayEquals(new ElementType[]{ElementType.ANNOTATION_TYPE}, case_.class.getAnnotation(Target.class).value());
    }
}
