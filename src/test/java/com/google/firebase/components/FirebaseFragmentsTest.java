/*
 * Checks that the small component factories and providers hand back the very object they were
 * built with. Also checks that the JSON fallback encoder's failure message names the class it was
 * asked to encode.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.firebase.encoders.EncodingException;

import org.junit.Test;

public class FirebaseFragmentsTest {

    @Test
    public void factoriesAndProvidersHandBackTheirStoredObject() {
        Object stored = new Object();
        // An empty anonymous container is passed. The assertions only check that the stored object
        // comes back by identity.
        ComponentContainer container = new ComponentContainer() {
        };
        assertSame(stored, new do_(stored).create(container));
        assertSame(stored, new for_(stored).create(container));
        assertSame(stored, new if_(stored).create(container));
        ComponentRegistrar registrar = new ComponentRegistrar() {
        };
        assertSame(registrar, new byte_(registrar).get());
        assertSame(registrar, new new_(registrar).get());
    }

    @Test
    public void jsonFallbackEncoderRefusesNamingTheType() {
        try {
            // fail() is reached only if encode returns normally. The caught EncodingException must
            // name java.lang.StringBuilder.
            com.google.firebase.encoders.json.if_.do__4.encode(new StringBuilder(), null);
            fail();
        } catch (EncodingException e) {
            assertTrue(e.getMessage().contains("java.lang.StringBuilder"));
        }
    }
}
