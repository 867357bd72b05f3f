/*
 * Defines a checked exception that carries only a message string.
 */
package app.error;

public final class InvalidDataException extends Exception {
    public InvalidDataException(String str) {
        super(str);
    }
}
