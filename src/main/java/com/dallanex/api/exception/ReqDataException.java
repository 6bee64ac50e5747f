package com.dallanex.api.exception;

/**
 * Checked exception carrying the message, cause, or both, of a request cannot be built.
 */
public class ReqDataException extends Exception {

    /**
     * A fixed serial version keeps serialized instances readable while the fields stay the same.
     */
    private static final long serialVersionUID = 5973752824512L;

    public ReqDataException() {
        super();
    }

    public ReqDataException(String msg) {
        super(msg);
    }

    /**
     * Per Throwable(Throwable), the message becomes the cause's toString.
     */
    public ReqDataException(Throwable ex) {
        super(ex);
    }

    public ReqDataException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
