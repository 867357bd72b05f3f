/*
 * Acts as a read-only State that holds one fixed boolean and returns it boxed from getValue.
 */
package ui.text;

import androidx.compose.runtime.State;

public final class BooleanState implements State {

    public final boolean value;

    public BooleanState(boolean value) {
        this.value = value;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}
