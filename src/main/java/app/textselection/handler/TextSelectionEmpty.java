/*
 * Declares an empty final class with no fields or methods.
 */
package app.textselection.handler;

public final class TextSelectionEmpty {
}
