/*
 * A checked exception for module errors, built with a message and an optional cause.
 */
package app.module;

public final class ModuleException extends Exception {
    public ModuleException(String message) {
        super(message);
    }

    public ModuleException(String message, Throwable cause) {
        super(message, cause);
    }
}
