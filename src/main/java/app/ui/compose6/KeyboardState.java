/*
 * Immutable value pairing a keyboard height in pixels with an open flag. Equality and hashing are
 * based on both fields.
 */
package app.ui.compose6;

public final class KeyboardState {
    public final boolean keyboardOpen;
    public final int keyboardHeight;

    /**
     * The parameter order is height then flag, the reverse of the field declarations.
     */
    public KeyboardState(int keyboardHeightPx, boolean isKeyboardOpen) {
        this.keyboardOpen = isKeyboardOpen;
        this.keyboardHeight = keyboardHeightPx;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyboardState)) {
            return false;
        }
        KeyboardState that = (KeyboardState) other;
        if (this.keyboardOpen != that.keyboardOpen) {
            return false;
        }
        return this.keyboardHeight == that.keyboardHeight;
    }

    @Override
    public final int hashCode() {
        // For example, height 1500 and open gives 1500 + 31 × 1231 = 39661. Since both fields feed
        // the hash, equal states always hash alike.
        return Integer.hashCode(this.keyboardHeight) + (Boolean.hashCode(this.keyboardOpen) * 31);
    }

    @Override
    public final String toString() {
        return "KeyboardState(isKeyboardOpen=" + this.keyboardOpen + ", keyboardHeightPx=" + this.keyboardHeight + ")";
    }
}
