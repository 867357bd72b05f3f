/*
 * Lets any Throwable travel as an IOException, keeping it as the cause.
 */
package app.cache.headers;

import java.io.IOException;

public final class WrappedIOException extends IOException {
    public WrappedIOException(Throwable throwable) {
        super(throwable);
    }
}
