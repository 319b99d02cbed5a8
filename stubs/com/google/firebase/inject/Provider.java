// Stand-in for Firebase's Provider type.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
