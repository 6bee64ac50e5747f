package com.dallanex.api.log;

/**
 * Logger used by the library classes.
 */
public interface ILogger {

    /**
     * LogManager's implementation writes debug at FINE, which default java.util.logging settings
     * do not show.
     */
    void debug(String msg);

    void info(String msg);
}
