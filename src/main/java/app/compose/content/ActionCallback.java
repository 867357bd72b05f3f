/*
 * Turns a Compose MutableState and a no-argument callback into one Function0. Its invoke uses
 * caseIndex to pick the order in which the callback runs and the state is written.
 */
package app.compose.content;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int caseIndex;
    public final Function0 callback;
    public final MutableState state;

    public ActionCallback(Function0 function0, MutableState mutableState, int i) {
        this.caseIndex = i;
        this.callback = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Order matters here. In cases 0, 3 and 6 the state is written before the callback runs,
        // so the callback reads the new value. In every other case the callback still reads the
        // old value.
        switch (this.caseIndex) {
            case 0:
                // Case 0 flips the stored Boolean, so two calls in a row restore the original
                // value. Cases 0 and 2 cast the state to Boolean and fail if it holds anything
                // else.
                this.state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                this.callback.invoke();
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                // The callback runs only while the state is false, and the state is then set to
                // true. Later calls do nothing until something else resets the state to false.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    this.callback.invoke();
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 3:
                // Case 3 is the one case that stores a TextFieldValue rather than a Boolean, so
                // its state must accept that type.
                TextFieldValue textFieldValue = com.bumptech.glide.e_2.y("");
                this.state.setValue(textFieldValue);
                this.callback.invoke();
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.TRUE);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

}
