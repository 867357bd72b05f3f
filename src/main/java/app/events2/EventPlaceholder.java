/*
 * Empty final class with no members, and it cannot be subclassed.
 */
package app.events2;

public final class EventPlaceholder {}
