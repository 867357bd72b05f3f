/*
 * Throws IllegalStateException with the given message, so fail never returns normally.
 */
package util;

import org.jetbrains.annotations.NotNull;

public abstract class Failures {
    public static final void fail(@NotNull String msg) {
        throw new IllegalStateException(msg);
    }
}
