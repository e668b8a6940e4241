package com.gl.unityadsdk;

/**
 * An ad error with its code, its arguments and the domain that raised it.
 */
public abstract class BaseAdException extends Exception implements AdTag {
    public final ErrorCode code;
    public final Object[] arguments;

    public BaseAdException(ErrorCode code, String message, Object... arguments) {
        super(message);
        this.code = code;
        this.arguments = arguments;
    }

    public abstract String getDomain();
}
