/*
 * Cancellation exception that carries an integer error code for the code that catches it.
 */
package app.work2;

import java.util.concurrent.CancellationException;

public final class CancellationWithCode extends CancellationException {

    public final int errorCode;

    public CancellationWithCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
