/*
 * An abstract base type that declares no members of its own.
 */
package app.maintenance;

public abstract class ResultHolder {
}
