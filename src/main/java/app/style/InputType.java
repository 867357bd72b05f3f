/*
 * Seven kinds of text input, from plain text to URL.
 */
package app.style;

public enum InputType {
    TEXT,
    NUMBER,
    EMAIL,
    PHONE,
    NAME,
    ADDRESS,
    URL;

    InputType() {
    }
}
