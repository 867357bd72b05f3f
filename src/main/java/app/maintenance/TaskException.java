/*
 * A checked exception type that declares no fields or constructors of its own.
 */
package app.maintenance;

public final class TaskException extends Exception {
}
