package com.privitra.modules.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.Callable;

public class InterfaceProxyTest {

    @Test
    @SuppressWarnings("unchecked")
    public void callsReachTheObjectWhileItLivesAndObjectMethodsStayOnTheHandler() throws Exception {
        Callable<String> target = () -> "called";
        Callable<String> proxy = InterfaceProxy.newProxy(Callable.class, target);
        assertEquals("called", proxy.call());
        assertTrue(proxy.toString().contains("MyHandle"));
        assertEquals("called", ((Callable<String>) InterfaceProxy.newProxy(target)).call());

        Callable<String> orphan = InterfaceProxy.newProxy(Callable.class, new Callable<String>() {
            @Override
            public String call() {
                return "orphan";
            }
        });
        for (int i = 0; i < 50 && orphan.call() != null; i++) {
            System.gc();
            Thread.sleep(10);
        }
        assertNull(orphan.call());
        assertEquals("called", proxy.call());
    }
}
