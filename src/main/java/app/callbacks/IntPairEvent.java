/*
 * Turns two Integer arguments into a TimeSelected event, keeping them in the same order, and sends
 * it to the captured view model; both kinds behave the same.
 */
package app.callbacks;

import app.operators.CoursePlaybackViewModel;
import app.operators.TimeSelected;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntPairEvent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ CoursePlaybackViewModel viewModel;

    public /* synthetic */ IntPairEvent(CoursePlaybackViewModel coursePlaybackViewModel, int kind) {
        this.kind = kind;
        this.viewModel = coursePlaybackViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        // Both values are unboxed before the switch, so a null or non-Integer argument throws
        // before any event is sent.
        int first = ((Integer) firstObject).intValue();
        int second = ((Integer) secondObject).intValue();
        switch (this.kind) {
            case 0:
                this.viewModel.send(new TimeSelected(first, second));
                return Unit.INSTANCE;
            default:
                this.viewModel.send(new TimeSelected(first, second));
                return Unit.INSTANCE;
        }
    }
}
