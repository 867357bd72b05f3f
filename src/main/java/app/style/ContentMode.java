/*
 * Two content modes, fill and fit, with no extra data.
 */
package app.style;

public enum ContentMode {
    FILL,
    FIT;

    ContentMode() {
    }
}
