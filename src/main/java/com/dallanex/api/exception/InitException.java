/*
 * Checked exception signalling a failed initialisation; the four constructors hand a message, a
 * cause, both or neither straight to Exception.
 */
package com.dallanex.api.exception;

public class InitException extends Exception {

    private static final long serialVersionUID = 7793118467616878809L;

    public InitException() {
        super();
    }

    public InitException(String msg) {
        super(msg);
    }

    public InitException(Throwable ex) {
        super(ex);
    }

    public InitException(String msg, Throwable ex) {
        super(msg, ex);
    }
}
