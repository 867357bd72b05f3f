/*
 * A zero-argument callback that writes a boolean MutableState and reports the outcome through
 * onChange, with mode choosing between flipping the value and setting a fixed value.
 */
package app.ui.checkbox;

import app.events.ToggleEvent;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ToggleAction implements Function0 {

    public final /* synthetic */ int mode;
    public final /* synthetic */ Function1 onChange;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ ToggleAction(int mode, MutableState state, Function1 onChange) {
        this.mode = mode;
        this.onChange = onChange;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 run identical code: flip the state, read it back and pass that Boolean to
        // onChange. For example, a state holding false ends as true and onChange receives true.
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.state;

                // The value is read back after setValue, so onChange sees exactly what the state
                // holds after the write.
                boolean negated = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(negated));
                Boolean value = (Boolean) mutableState.getValue();
                this.onChange.invoke(Boolean.valueOf(value.booleanValue()));
                return Unit.INSTANCE;

            case 1:
                mutableState = this.state;
                negated = !((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(negated));
                value = (Boolean) mutableState.getValue();
                this.onChange.invoke(Boolean.valueOf(value.booleanValue()));
                return Unit.INSTANCE;

            // Mode 2 sets true and reports a ToggleEvent(true) rather than a bare Boolean. Every
            // other mode, 3 included, sets false and reports ToggleEvent(false).
            case 2:
                value = Boolean.TRUE;
                this.state.setValue(value);

                this.onChange.invoke(new ToggleEvent(true));
                return Unit.INSTANCE;

            default:
                value = Boolean.FALSE;
                this.state.setValue(value);

                this.onChange.invoke(new ToggleEvent(false));
                return Unit.INSTANCE;
        }
    }
}
