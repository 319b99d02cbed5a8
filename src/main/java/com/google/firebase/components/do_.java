package com.google.firebase.components;

public final class do_ implements ComponentFactory {
    private final Object do__4;

    public do_(Object component) {
        this.do__4 = component;
    }

    /**
     * Returns the same stored object on every create, after access$13900.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object component = do__4;
        Component.access$13900(component, componentContainer);
        return component;
    }
}
