/*
 * ComponentFactory whose create() passes the stored object and the given container to
 * Component.access$13100, then returns the same stored object.
 */
package com.google.firebase.components;

public final class for_ implements ComponentFactory {
    private final Object component;

    public for_(Object component) {
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Component.access$13100(component, componentContainer);
        return component;
    }
}
