/*
 * Declares a final class with no fields or methods beyond those of Object.
 */
package app.navigation;

public final class NavigationPlaceholder {
}
