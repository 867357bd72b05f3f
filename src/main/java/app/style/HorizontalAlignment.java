/*
 * Horizontal alignment choices: leading, center and trailing, with no data.
 */
package app.style;

public enum HorizontalAlignment {
    LEADING,
    CENTER,
    TRAILING;

    HorizontalAlignment() {
    }
}
