/*
 * Exposes a public constant zero, assigned in a static initializer block.
 */
package app.core3;

public abstract class ClassLoaderHolder {
    public static final int zero;

    static {
        zero = 0;
        ClassLoaderHolder.class.getClassLoader();
    }
}
