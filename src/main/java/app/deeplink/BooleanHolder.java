/*
 * Wraps one mutable boolean in a public field so callers can share and change it.
 */
package app.deeplink;

public final class BooleanHolder {

    public boolean value;
}
