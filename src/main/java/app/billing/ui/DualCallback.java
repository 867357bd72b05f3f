/*
 * No-argument callback that invokes whenTrue when condition is set and whenFalse otherwise, then
 * returns Unit. Both mode values reach that same outcome: mode 0 picks the target first, and any
 * other mode branches directly.
 */
package app.billing.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualCallback implements Function0 {
    public final int mode;
    public final boolean condition;
    public final Function0 whenTrue;
    public final Function0 whenFalse;
    public DualCallback(boolean condition, Function0 whenTrue, Function0 whenFalse, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Function0 target = condition ? whenTrue : whenFalse;
                target.invoke();
                return Unit.INSTANCE;
            }
            default: {
                if (condition) whenTrue.invoke(); else whenFalse.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
