/*
 * Five alignment positions: leading, trailing, top, bottom and center.
 */
package app.window.transition;

public enum Alignment {
        LEADING, TRAILING, TOP, BOTTOM, CENTER
}
