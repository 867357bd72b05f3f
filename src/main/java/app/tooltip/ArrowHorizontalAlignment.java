/*
 * Three horizontal positions for placing a tooltip arrow.
 */
package app.tooltip;

public enum ArrowHorizontalAlignment {
    LEFT,
    CENTER,
    RIGHT
}
