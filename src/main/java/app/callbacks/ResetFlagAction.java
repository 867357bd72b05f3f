/*
 * Reports a page state's size and count to a callback and then clears a boolean flag state; both
 * kinds do the same work.
 */
package app.callbacks;

import app.favorites.PageState;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ResetFlagAction implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function2 callback;
    public final /* synthetic */ PageState state;
    public final /* synthetic */ MutableState flagState;

    public ResetFlagAction(Function2 callback, PageState pageStateSnapshot, MutableState flagState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = pageStateSnapshot;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Size and count are read at call time from the captured PageState, not when the
                // action was built.
                this.callback.invoke(this.state.getSize(), this.state.getCount());
                // Runs after the callback, so the callback still sees the flag's previous value,
                // and an exception from the callback leaves the flag unchanged.
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.state.getSize(), this.state.getCount());
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
