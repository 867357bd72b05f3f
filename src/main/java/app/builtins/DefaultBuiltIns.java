/*
 * Publishes a default built-ins instance, created when the class loads with its own locked storage
 * manager named DefaultBuiltIns and initialized before DEFAULT is assigned.
 */
package app.builtins;

import app.errors.LockedStorageManager;

public final class DefaultBuiltIns extends CacheOwner {
    public static final DefaultBuiltIns DEFAULT;

    static {
        DefaultBuiltIns builtIns = new DefaultBuiltIns(new LockedStorageManager("DefaultBuiltIns"));
        builtIns.initialize();
        DEFAULT = builtIns;
    }

    public DefaultBuiltIns(LockedStorageManager storageManager) {
        super(storageManager);
    }
}
