/*
 * Four kinds of component layout or input, with no extra data.
 */
package app.style;

public enum ComponentType {
    VERTICAL_LIST,
    HORIZONTAL_LIST,
    PICKER,
    NPS;

    ComponentType() {
    }
}
