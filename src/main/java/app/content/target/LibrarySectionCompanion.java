/*
 * Holds no state or behavior; ContentCategory exposes one instance as its Companion.
 */
package app.content.target;

public final class LibrarySectionCompanion {
    public LibrarySectionCompanion() {
    }
}
