/*
 * Creates Android DelegateLastClassLoader instances for a dex path, which look up classes in that
 * path before the parent.
 */
package app.module;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaders {
    public static DelegateLastClassLoader createDelegateLoader(ClassLoader parent, String dexPath) {
        // The argument order is swapped here: DelegateLastClassLoader takes the dex path first,
        // then the parent.
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * This method has an empty body and does nothing.
     */
    public static void warmUp() {
    }
}
