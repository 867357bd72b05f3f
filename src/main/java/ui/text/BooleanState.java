package ui.text;

import app.store.MutableState3;

/**
 * Immutable state whose getValue returns the boolean given at construction, boxed.
 */
public final class BooleanState implements MutableState3 {

    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
