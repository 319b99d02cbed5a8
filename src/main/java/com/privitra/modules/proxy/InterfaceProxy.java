package com.privitra.modules.proxy;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;

public class InterfaceProxy implements Serializable {
    /**
     * Calls reach obj only through a weak registry entry keyed by obj's identity, so distinct
     * objects never share an entry, whatever their toString() says.
     */
    public static <T extends Object> T newProxy(Class<T> type, final T obj) {
        String key = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
        InvocationHandler handler = new WeakTargetHandler(key);
        final T proxy = (T) Proxy.newProxyInstance(
                obj.getClass().getClassLoader(),
                new Class<?>[]{type},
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
        String key = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
        InvocationHandler handler = new WeakTargetHandler(key);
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

    private static class WeakTargetHandler implements InvocationHandler, Serializable {
        String key;

        WeakTargetHandler(String key) {
            this.key = key;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args)
                throws Throwable {
            // equals, hashCode and toString run on this handler, not on the proxied object.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            } else if (ProxyRegistry.weakReferences.get(key).get() == null) {
                // once obj is gone, calls do nothing and give the return type's default value
                return method.getReturnType().isPrimitive() && method.getReturnType() != void.class
                        ? Array.get(Array.newInstance(method.getReturnType(), 1), 0) : null;
            } else {
                try {
                    return method.invoke(ProxyRegistry.weakReferences.get(key).get(), args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
    }
}
