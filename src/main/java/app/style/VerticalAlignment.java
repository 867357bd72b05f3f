/*
 * Vertical alignment choices: top, center and bottom, with no data.
 */
package app.style;

public enum VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM;


    VerticalAlignment() {
    }
}
