/*
 * Checks InterfaceProxy, whose proxies hold their object weakly. Calls reach the object while it
 * is still reachable, and once it is collected they return the return type's default. toString is
 * answered by the handler, not the object. Exceptions the object throws reach the caller as
 * themselves.
 */
package com.privitra.modules.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.function.IntSupplier;

public class InterfaceProxyTest {

    @Test
    @SuppressWarnings("unchecked")
    public void callsReachTheObjectWhileItLivesAndObjectMethodsStayOnTheHandler() throws Exception {
        Callable<String> target = () -> "called";
        Callable<String> proxy = InterfaceProxy.newProxy(Callable.class, target);
        assertEquals("called", proxy.call());
        // toString is not forwarded: the text comes from the handler class, not from the target.
        assertTrue(proxy.toString().contains("WeakTargetHandler"));
        // The one-argument form also yields a proxy that can be called as a Callable.
        assertEquals("called", ((Callable<String>) InterfaceProxy.newProxy(target)).call());

        // These anonymous targets are held by no local, so once the proxy is made they can be
        // collected.
        Callable<String> orphan = InterfaceProxy.newProxy(Callable.class, new Callable<String>() {
            @Override
            public String call() {
                return "orphan";
            }
        });
        IntSupplier orphanCount = InterfaceProxy.newProxy(IntSupplier.class, new IntSupplier() {
            @Override
            public int getAsInt() {
                return 7;
            }
        });
        assertEquals(7, orphanCount.getAsInt());
        // Runs up to 50 collections, 10 ms apart, until both proxies give their defaults: null for
        // an object result and 0 for an int.
        for (int i = 0; i < 50 && (orphan.call() != null || orphanCount.getAsInt() != 0); i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(orphan.call());
        assertEquals(0, orphanCount.getAsInt());
        // target is still held by a local, so its proxy keeps answering.
        assertEquals("called", proxy.call());
    }

    /**
     * toString returns the same text for every instance, so two Named objects look alike by text.
     * The second test checks that each proxy still reaches its own object.
     */
    static class Named implements Callable<String> {
        final String value;

        Named(String value) {
            this.value = value;
        }

        @Override
        public String call() throws IOException {
            if (value == null) {
                throw new IOException("no value");
            }
            return value;
        }

        @Override
        public String toString() {
            return "Named";
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void objectsWithEqualTextKeepTheirOwnProxiesAndTheirErrorsComeThrough() throws Exception {
        Named first = new Named("first");
        Named second = new Named("second");
        Callable<String> firstProxy = InterfaceProxy.newProxy(Callable.class, first);
        Callable<String> secondProxy = InterfaceProxy.newProxy(second);
        assertEquals("first", firstProxy.call());
        assertEquals("second", secondProxy.call());

        // A null value makes call throw IOException, which must reach the caller unchanged.
        Named failing = new Named(null);
        try {
            InterfaceProxy.newProxy(Callable.class, failing).call();
            fail();
        } catch (IOException e) {
            assertEquals("no value", e.getMessage());
        }
    }
}
