/*
 * Five view placements, including a hidden option, with no data.
 */
package app.style;

public enum ViewAlignment {
    LEADING,
    TRAILING,
    TOP,
    BOTTOM,
    HIDDEN;

    ViewAlignment() {
    }
}
