/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package app.placeholder3;

public final class Placeholder {
}
