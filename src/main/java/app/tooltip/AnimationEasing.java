/*
 * Lists four easing modes for tooltip animation, without extra data.
 */
package app.tooltip;

public enum AnimationEasing {
    LINEAR,
    EASE_IN,
    EASE_OUT,
    EASE_IN_OUT
}
