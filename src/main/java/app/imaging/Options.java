/*
 * Holds a map from Option to a chosen value and serves as a cache Key. getOption returns the
 * stored value, or the option's default when none is stored. updateDiskCacheKey feeds every entry
 * into a digest through that option's own updater. Equality and hashing delegate entirely to the
 * map.
 */
package app.imaging;

import java.security.MessageDigest;

import util.collections.q0_2;
import zl.b_2;

public final class Options implements Key {
    public final b_2 values = new b_2(0);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Loops i from zero while it stays below the map's c field. At each index it hands the
        // option's key bytes and the value read at the same index to the option's updater.
        int i = 0;
        while (true) {
            q0_2 arrayMap = this.values;
            if (i < arrayMap.c) {
                Option option = (Option) arrayMap.f(i);
                Object valueAt = this.values.k(i);
                KeyUpdater keyUpdater = option.updater;
                // Encodes the key once and reuses it for later digests; two threads racing here
                // would only store equal arrays.
                if (option.cachedKeyBytes == null) {
                    option.cachedKeyBytes = option.key.getBytes(Key.charset);
                }
                keyUpdater.update(option.cachedKeyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getOption(Option option) {
        q0_2 arrayMap = this.values;
        // A stored entry wins even if its value is null; only an absent key falls back. Example:
        // an option with default 5 and no entry yields 5.
        return arrayMap.containsKey(option) ? arrayMap.get(option) : option.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Options)) {
            return false;
        }
        return this.values.equals(((Options) obj).values);
    }

    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + "}";
    }
}
