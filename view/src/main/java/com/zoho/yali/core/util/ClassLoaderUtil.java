/*
 * Creates an object from a class name through its public no-argument constructor, and wraps any
 * reflection failure in an IllegalStateException that names the class.
 */
package com.zoho.yali.core.util;

public class ClassLoaderUtil {

    public static Object createInstance(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create an instance of " + className, e);
        }
    }
}
