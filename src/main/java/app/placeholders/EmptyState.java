/*
 * Final class with no fields or methods beyond the default constructor.
 */
package app.placeholders;

public final class EmptyState {
}
