package com.pelredex.demo.network_api.errorhandler;

/**
 * A failed request: the backend's code and message, or one of ExceptionHandle's codes. It is a
 * Throwable so that it can travel down the Observable as its error.
 */
public class ErrorMessage extends RuntimeException {
    private final int code;

    public ErrorMessage(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
