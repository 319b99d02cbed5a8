// Stand-in for Firebase's component container type.
package com.google.firebase.components;

public interface ComponentContainer {
}
