package com.dallanex.api.exception;

/**
 * Checked exception carrying the message, cause, or both, of a signature check failure.
 */
public class VerifyException extends Exception {

    /**
     * A fixed serial version keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 10484628799000L;

    public VerifyException() {
        super();
    }

    public VerifyException(String msg) {
        super(msg);
    }

    /**
     * Per Throwable(Throwable), the message becomes the cause's toString.
     */
    public VerifyException(Throwable ex) {
        super(ex);
    }

    public VerifyException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
