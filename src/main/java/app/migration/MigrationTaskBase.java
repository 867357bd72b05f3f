/*
 * Declares an abstract class with no members, adding no state or behaviour.
 */
package app.migration;

public abstract class MigrationTaskBase {
}
