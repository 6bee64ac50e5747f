package com.dallanex.api.common;

import java.lang.reflect.Method;

/**
 * Holds one public static builder or signer method, found by FactoryUtils.getMethod.
 */
public class MethodData {

    /**
     * This is the reflective Method that gets invoked. The constructor stores it without a null
     * check.
     */
    private Method method;

    public MethodData(Method method) {
        this.method = method;
    }

    public Method getMethod() {
        return method;
    }
}
