/*
 * Holds a boolean in Compose mutable state and returns itself as its own parent data object.
 */
package app.motion;

import app.store.ComposeHelpers;
import androidx.compose.runtime.MutableState;

import layout.ParentDataProvider;

public final class BoolStateModifier implements ParentDataProvider {
    public final MutableState state;

    @Override
    public final Object parentData() {
        return this;
    }

    public BoolStateModifier(boolean value) {
        this.state = ComposeHelpers.stateOf(value);
    }
}
