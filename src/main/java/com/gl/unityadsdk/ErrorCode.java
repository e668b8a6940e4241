/*
 * Kinds of ad error; tests check QUERY_NOT_FOUND_ERROR, AD_NOT_LOADED_ERROR and NO_AD_ERROR.
 */
package com.gl.unityadsdk;

/**
 * Codes carried by GmaAdError.
 */
public enum ErrorCode {
    INTERNAL_LOAD_ERROR,
    INTERNAL_SHOW_ERROR,
    INTERNAL_SIGNALS_ERROR,
    SCAR_UNSUPPORTED,
    AD_NOT_LOADED_ERROR,
    QUERY_NOT_FOUND_ERROR,
    NO_AD_ERROR
}
