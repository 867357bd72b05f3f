/*
 * Turns a one-argument action and its stored Teacher into a no-argument Function0, so the pair can
 * be handed on as a plain callback.
 */
package app.teachers.chart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegatingAction implements Function0 {
    public final int id;
    public final Function1<Teacher, Unit> action;
    public final Teacher argument;

    public DelegatingAction(Function1 action, Teacher argument, int i) {
        this.id = i;
        this.action = action;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every id takes the same path: the action is called with the stored Teacher and Unit is
        // returned.
        switch (this.id) {
            case 0:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.argument);
                return Unit.INSTANCE;
        }
    }
}
