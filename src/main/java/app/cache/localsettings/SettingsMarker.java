/*
 * Declares an empty final class with no fields or methods.
 */
package app.cache.localsettings;

public final class SettingsMarker {}
