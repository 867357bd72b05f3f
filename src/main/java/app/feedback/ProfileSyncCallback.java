/*
 * Reads two Compose states when invoked and passes their current strings to a two-argument
 * callback. The callback therefore sees the latest values, not the ones present when this object
 * was created.
 */
package app.feedback;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import p3.u_2;

public final class ProfileSyncCallback implements Function0 {
    public final int variant;
    public final Function2 callback;
    public final MutableState firstInput;
    public final MutableState secondInput;

    public ProfileSyncCallback(Function2 function2, MutableState firstInput, MutableState secondInput, int n) {
        this.variant = n;
        this.callback = function2;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    /**
     * Both variants behave the same. Each state must hold a u_2 whose a.b gives the string, or the
     * cast throws. The first state's string is passed first and the second state's string second.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                String string = ((u_2) this.firstInput.getValue()).a.b;
                String string2 = ((u_2) this.secondInput.getValue()).a.b;
                this.callback.invoke(string, string2);
                return Unit.a;
            }
            default: {
                String string = ((u_2) this.firstInput.getValue()).a.b;
                String string2 = ((u_2) this.secondInput.getValue()).a.b;
                this.callback.invoke(string, string2);
                return Unit.a;
            }
        }
    }
}
