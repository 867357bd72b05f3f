/*
 * Two kinds of payload: text or binary.
 */
package app.sync4;

public enum PayloadType {
    Text,
    Binary
}
