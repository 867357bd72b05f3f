/*
 * Wraps any throwable as the cause of a checked exception.
 */
package cast.support;

public final class WrappedException extends Exception {
    public WrappedException(final Throwable cause) {
        super(cause);
    }
}
