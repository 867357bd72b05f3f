/*
 * Holds two singletons created at class load: a ModifierDefaults instance and a CacheOwner built
 * with 1.
 */
package app.ui.layout2;

import app.util5.CacheOwner;

public final class ModifierDefaults {
    public static final CacheOwner DEFAULT_SIZE;
    public static final ModifierDefaults DEFAULT;

    static {
        DEFAULT = new ModifierDefaults();
        DEFAULT_SIZE = new CacheOwner(1);
    }
}
