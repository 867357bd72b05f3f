/*
 * Single or multiple selection mode, with no extra data.
 */
package app.style;

public enum SelectionMode {
    SINGLE,
    MULTIPLE;

    SelectionMode() {
    }
}
