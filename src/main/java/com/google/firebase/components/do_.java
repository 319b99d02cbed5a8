/*
 * ComponentFactory whose create() passes the stored object and the given container to
 * Component.access$13900, then returns the same stored object.
 */
package com.google.firebase.components;

public final class do_ implements ComponentFactory {
    private final Object component;

    public do_(Object component) {
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$13900(component, componentContainer);
        return component;
    }
}
