/*
 * Pairs a non-empty string key with a default value and a KeyUpdater that writes the option into a
 * digest. Equality and hashing use the key alone. So two options with the same key but different
 * defaults or updaters count as equal and collide in a map. The key's UTF-8 bytes are cached
 * lazily by Options.
 */
package app.imaging;

import android.text.TextUtils;

import app.background.ModeDispatcher;
import bm.StringFormatter;

public final class Option {
    public final Object value;
    public final KeyUpdater updater;
    public final String key;
    /**
     * Filled on first use by Options.updateDiskCacheKey; volatile so a value written by one thread
     * is visible to others.
     */
    public volatile byte[] cachedKeyBytes;
    /**
     * Shared updater handed to every option built through of().
     */
    public static final ModeDispatcher noOpUpdater = new ModeDispatcher(9);

    public Option(String str, Object obj, KeyUpdater keyUpdater) {
        // TextUtils.isEmpty is true for both null and "", so either key is rejected here.
        if (TextUtils.isEmpty(str)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = str;
        this.value = obj;
        this.updater = keyUpdater;
    }

    /**
     * Note the argument order: the value comes first and the key second, the reverse of the
     * constructor.
     */
    public static Option of(Object obj, String str) {
        return new Option(str, obj, noOpUpdater);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Option)) {
            return false;
        }
        return this.key.equals(((Option) obj).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Option{key='");
        return StringFormatter.buildString(sb, this.key, "'}");
    }
}
