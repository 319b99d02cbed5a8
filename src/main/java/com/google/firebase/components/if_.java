package com.google.firebase.components;

public final class if_ implements ComponentFactory {
    private final Object do__4;

    public if_(Object component) {
        this.do__4 = component;
    }

    /**
     * Returns the same stored object on every create, after access$16900.
     */
    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object component = do__4;
        Component.access$16900(component, componentContainer);
        return component;
    }
}
