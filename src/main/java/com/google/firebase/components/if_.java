/*
 * ComponentFactory whose create() passes the stored object and the given container to
 * Component.access$16900, then returns the same stored object.
 */
package com.google.firebase.components;

public final class if_ implements ComponentFactory {
    private final Object component;

    public if_(Object component) {
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$16900(component, componentContainer);
        return component;
    }
}
