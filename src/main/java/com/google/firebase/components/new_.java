/*
 * Provider whose get() passes the stored registrar to ComponentRuntime.Builder.access$13100 each
 * time, then returns that same registrar.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class new_ implements Provider {
    private final ComponentRegistrar registrar;

    public new_(ComponentRegistrar componentRegistrar) {
        this.registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        ComponentRuntime.Builder.access$13100(registrar);
        return registrar;
    }
}
