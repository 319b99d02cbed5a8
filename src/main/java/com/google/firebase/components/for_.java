package com.google.firebase.components;

public final class for_ implements ComponentFactory {
    private final Object do__4;

    public for_(Object component) {
        this.do__4 = component;
    }

    /**
     * Returns the same stored object on every create, after access$13100.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object component = do__4;
        Component.access$13100(component, componentContainer);
        return component;
    }
}
