package com.dallanex.api.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Hands out the library's logger, written through java.util.logging under the name
 * "com.dallanex.api": debug goes out at FINE, info at INFO.
 */
public class LogManager {

    /**
     * A named logger lets the level and handlers for the whole library be set in logging
     * configuration.
     */
    private static final Logger logger = Logger.getLogger("com.dallanex.api");

    /**
     * Every caller gets this same instance. Its only state is the shared logger.
     */
    private static final ILogger log = new ILogger() {
        public void debug(String msg) {
            logger.log(Level.FINE, msg);
        }

        public void info(String msg) {
            logger.log(Level.INFO, msg);
        }
    };

    public static ILogger getLogger() {
        return log;
    }
}
