/*
 * Flow collector that reacts to each Boolean it receives by calling a() on the stored d3_2 target,
 * cast to a2_2. It returns Unit without suspending.
 */
package app.content7;

import app.interop.a2_2;
import app.interop.d3_2;

import kotlin.Unit;

public final class SignalCollector implements u00.i_2 {
    public final int variant;
    public final d3_2 target;

    public SignalCollector(d3_2 target, int n) {
        this.variant = n;
        this.target = target;
    }

    /**
     * Both branches are identical. The Boolean's value is ignored, although unboxing still throws
     * if the emitted object is null or not a Boolean. A null target makes the emit a no-op.
     */
    @Override
    public final Object emit(Object object, kotlin.coroutines.Continuation continuation) {
        switch (this.variant) {
            case 0: {
                ((Boolean) object).booleanValue();
                object = this.target;
                if (object != null) {
                    ((a2_2) object).a();
                }
                return Unit.INSTANCE;
            }
            default: {
                ((Boolean) object).booleanValue();
                object = this.target;
                if (object != null) {
                    ((a2_2) object).a();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
