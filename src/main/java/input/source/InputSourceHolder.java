package input.source;

import app.store.ComposeHelpers;
import androidx.compose.runtime.MutableState;

/**
 * Holder with a single `state` MutableState field containing the current InputSource.
 */
public final class InputSourceHolder implements AccessibilityState {

    /** Latest InputSource snapshot. */
    public final MutableState state;

    /**
     * @param initialInputSource the initial InputSource type (1=Touch, 2=Keyboard)
     * Creates a MutableState initialized with InputSource(initialInputSource).
     */
    public InputSourceHolder(int initialInputSource) {
        // ComposeHelpers.mutableStateOf wraps an initial value into a MutableState
        this.state = ComposeHelpers.mutableStateOf(new InputSource(initialInputSource));
    }
}
