/*
 * Empty abstract base with no members; subclasses gain only its type from it.
 */
package com.gl.unityadsdk;

public abstract class BaseAd {
}
