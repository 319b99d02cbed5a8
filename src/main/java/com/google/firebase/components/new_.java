package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class new_ implements Provider {
    private final ComponentRegistrar do__4;

    public new_(ComponentRegistrar component) {
        this.do__4 = component;
    }

    /**
     * Each get passes the registrar to Builder.access$13100, then returns that same instance.
     */
    @Override
    public final Object get() {
        ComponentRegistrar registrar = do__4;
        ComponentRuntime.Builder.access$13100(registrar);
        return registrar;
    }
}
