// Stand-in for Firebase's ComponentRuntime: the accessors the providers call hand the registrar
// back.
package com.google.firebase.components;

public final class ComponentRuntime {
    public static ComponentRegistrar access$13100(ComponentRegistrar registrar) {
        return registrar;
    }

    public static final class Builder {
        public static ComponentRegistrar access$13100(ComponentRegistrar registrar) {
            return registrar;
        }
    }
}
