// Stand-in for Firebase's component registrar type.
package com.google.firebase.components;

public interface ComponentRegistrar {
}
