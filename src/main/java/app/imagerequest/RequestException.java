/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package app.imagerequest;

public final class RequestException extends RuntimeException {
    public RequestException(String str) {
        super(str);
    }
}
