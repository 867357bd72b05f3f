/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.feed.items;

public abstract class BaseMarker {
}
