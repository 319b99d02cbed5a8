package com.privitra.modules.proxy;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class InterfaceProxy implements Serializable {
    /**
     * Calls reach obj only through a weak registry entry keyed by obj.toString(); objects with
     * equal strings share that entry, and the later one replaces it.
     */
    public static <T extends Object> T newProxy(Class<T> args, final T obj) {
        String key = obj.toString();
        InvocationHandler handler = new MyHandle(key);
        final T proxy = (T) Proxy.newProxyInstance(
                obj.getClass().getClassLoader(),
                new Class<?>[]{args},
                handler
        );
        // Maintain weak reference to our obj
        ProxyRegistry.weakReferences.put(key, new WeakReference<Object>(obj));
        return proxy;
    }

    /**
     * The proxy takes every interface that obj's class declares.
     */
    public static <T extends Object> T newProxy(final T obj) {
        String key = obj.toString();
        InvocationHandler handler = new MyHandle(key);
        final T proxy = (T) Proxy.newProxyInstance(
                obj.getClass().getClassLoader(),
                obj.getClass().getInterfaces(),
                handler
        );
        // Maintain weak reference to our obj
        ProxyRegistry.weakReferences.put(key, new WeakReference<Object>(obj));
        return proxy;
    }

    private static class ProxyRegistry {
        // Maintain weak references to the object we're proxying
        private static HashMap<String, WeakReference<Object>> weakReferences =
                new HashMap<String, WeakReference<Object>>();
    }

    private static class MyHandle implements InvocationHandler, Serializable {
        String generator;

        MyHandle(String string) {
            generator = string;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws IllegalAccessException, InvocationTargetException {
            // equals, hashCode and toString run on this handler, not on the proxied object.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            } else if (ProxyRegistry.weakReferences.get(generator).get() == null) {
                return null;
            } else {
                return method.invoke(ProxyRegistry.weakReferences.get(generator).get(), args);
            }
        }
    }
}
