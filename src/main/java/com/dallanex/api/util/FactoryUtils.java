package com.dallanex.api.util;

import com.dallanex.api.common.MethodData;
import com.dallanex.api.exception.ReqDataException;

import java.lang.reflect.InvocationTargetException;

/**
 * Finds and calls the builder and signer methods registered by the funcode factories.
 */
public class FactoryUtils {

    /**
     * The public static method of that name taking the request object. A class or method that
     * cannot be found is an Error, as the factories call this from their static init.
     */
    public static MethodData getMethod(String className, String methodName) {
        try {
            // Only a public method with exactly one Object parameter matches.
            return new MethodData(Class.forName(className).getMethod(methodName,
                    new Class[] {Object.class}));
        } catch (Exception e) {
            throw (NoSuchMethodError) new NoSuchMethodError(className + "." + methodName)
                    .initCause(e);
        }
    }

    /**
     * Calls the method with the request object. What the method throws, such as a
     * ParameterCheckException, becomes the cause of a ReqDataException with its message.
     */
    public static Object invokeMethod(MethodData methodData, Object obj) throws ReqDataException {
        try {
            // The null target requires the method to be static.
            return methodData.getMethod().invoke(null, new Object[] {obj});
        } catch (InvocationTargetException e) {
            Throwable cause = e.getTargetException();
            // Unwraps the reflection wrapper, so callers see the builder's own message and
            // exception.
            throw new ReqDataException(cause.getMessage(), cause);
        } catch (IllegalAccessException e) {
            throw new ReqDataException(e.getMessage(), e);
        }
    }
}
