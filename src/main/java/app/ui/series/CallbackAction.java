/*
 * Zero-argument action that calls the stored one-argument callback with the stored view item and
 * returns Unit. Every caseIndex value, including values outside 0 to 5, reaches a branch with the
 * same call, so caseIndex never changes behaviour.
 */
package app.ui.series;

import fenvevia.FenveViaViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    public final FenveViaViewItem argument;

    public CallbackAction(Function1 callback, FenveViaViewItem argument, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // The callback runs synchronously on the invoking thread, once per invoke, and any
        // exception it throws propagates to the caller.
        switch (caseIndex) {
            case 0:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 3:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 4:
                callback.invoke(argument);
                return Unit.INSTANCE;
            case 5:
                callback.invoke(argument);
                return Unit.INSTANCE;
            default:
                callback.invoke(argument);
                return Unit.INSTANCE;
        }
    }
}
