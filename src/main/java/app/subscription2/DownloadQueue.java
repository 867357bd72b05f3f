/*
 * Stateless AccountApi singleton: getValue() autoboxes 10 to an Integer, and equals treats every
 * DownloadQueue as the same value.
 */
package app.subscription2;

import app.util.optional.AccountApi;

// Injectable constant for the maximum number of smart downloads

public final class DownloadQueue implements AccountApi {

    public static final DownloadQueue instance = new DownloadQueue();

    @Override
    public final Object getValue() {
        return 10;
    }

    @Override
    public String toString() {
        return "MaxNumberOfSmartDownloadInjectablePrimitive";
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps the equals and hashCode contract, because every instance compares
        // equal to every other.
        return -110563709;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadQueue)) {
            return false;
        }
        return true;
    }

}
