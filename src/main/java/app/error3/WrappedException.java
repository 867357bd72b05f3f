/*
 * Exception that passes its message and its cause straight to the n_2 base.
 */
package app.error3;

import com.bumptech.glide.n_2;

public final class WrappedException extends n_2 {
    public WrappedException(String exceptionMessage, Throwable throwable) {
        super(exceptionMessage, throwable);
    }
}
