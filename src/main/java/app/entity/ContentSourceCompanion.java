/*
 * Empty class with no members; ContentSource keeps one instance of it in Companion.
 */
package app.entity;

public final class ContentSourceCompanion {
}
