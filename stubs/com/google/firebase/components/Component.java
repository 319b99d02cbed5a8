// Stand-in for Firebase's Component: the accessors the factories call hand the object back.
package com.google.firebase.components;

public final class Component {
    public static Object access$13100(Object component, ComponentContainer container) {
        return component;
    }

    public static Object access$13900(Object component, ComponentContainer container) {
        return component;
    }

    public static Object access$16900(Object component, ComponentContainer container) {
        return component;
    }
}
