/*
 * Three vertical positions for placing a tooltip arrow.
 */
package app.tooltip;

public enum ArrowVerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}
