/*
 * Provider whose get() passes the stored registrar to ComponentRuntime.access$13100 each time,
 * then returns that same registrar.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class byte_ implements Provider {
    private final ComponentRegistrar registrar;

    public byte_(ComponentRegistrar componentRegistrar) {
        registrar = componentRegistrar;
    }

    @Override
    public final Object get() {
        ComponentRuntime.access$13100(registrar);
        return registrar;
    }
}
