/*
 * Callable that sends DurationFormatter.INSTANCE through the experiment client, then runs
 * EventProcessor.checkEmpty, and returns EmptyResult.EMPTY.
 */
package app.addtime;

import app.flow3.EventProcessor;
import app.result.EmptyResult;
import java.util.concurrent.Callable;
import quavevia.ExperimentClient;

public final class ResetCallable implements Callable {
    public final int kind;
    public final ExperimentClient scope;

    public ResetCallable(ExperimentClient experimentClient, int kind) {
        this.kind = kind;
        this.scope = experimentClient;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Every kind value takes identical steps, so kind does not change the result.
        switch (this.kind) {
            case 0:
                // The send comes before checkEmpty, and EMPTY is returned only if neither call
                // throws.
                this.scope.send(DurationFormatter.INSTANCE);
                EventProcessor.checkEmpty();
                return EmptyResult.EMPTY;
            default:
                this.scope.send(DurationFormatter.INSTANCE);
                EventProcessor.checkEmpty();
                return EmptyResult.EMPTY;
        }
    }
}
