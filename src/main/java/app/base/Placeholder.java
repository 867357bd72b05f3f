/*
 * Empty abstract base type with no members or behavior of its own.
 */
package app.base;

public abstract class Placeholder {
}
