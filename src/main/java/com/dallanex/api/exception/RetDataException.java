package com.dallanex.api.exception;

/**
 * Checked exception carrying the message, cause, or both, of a platform reply cannot be read.
 */
public class RetDataException extends Exception {

    /**
     * A fixed serial version keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 11358387769419L;

    public RetDataException() {
        super();
    }

    public RetDataException(String msg) {
        super(msg);
    }

    /**
     * Per Throwable(Throwable), a non-null cause's toString becomes the message.
     */
    public RetDataException(Throwable ex) {
        super(ex);
    }

    public RetDataException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
