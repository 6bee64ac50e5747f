package com.dallanex.api.exception;

/**
 * Unchecked exception thrown by the request builders when a field is missing or out of its limits.
 */
public class ParameterCheckException extends RuntimeException {

    private static final long serialVersionUID = 4180356119224375507L;

    /**
     * This exception is unchecked, so callers of the builders need no throws clause for bad input.
     */
    public ParameterCheckException(String msg) {
        super(msg);
    }
}
