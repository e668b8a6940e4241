/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package com.gl.unityadsdk;

public interface AdTag {
}
