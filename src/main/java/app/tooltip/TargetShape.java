/*
 * Two outline shapes a tooltip target can have.
 */
package app.tooltip;

public enum TargetShape {
    RECTANGLE,
    CIRCLE
}
