/*
 * Empty companion type referenced from SessionType.Companion; it declares nothing.
 */
package app.search;

public final class SessionTypeCompanion {
}
