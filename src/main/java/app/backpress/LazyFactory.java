/*
 * Zero-argument factory whose kind picks what it builds for a DurationOptionsState owner. Kind 0
 * creates an EventInput and registers it with the owner's navigation event dispatcher. Any other
 * kind wraps the owner in a new LifecycleObserverAdapter.
 */
package app.backpress;

import backevents.EventInput;

import kotlin.jvm.functions.Function0;

import lambda.ActivityLambda;

public final class LazyFactory implements Function0 {
    public final int kind;
    public final DurationOptionsState owner;

    public LazyFactory(DurationOptionsState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Each invocation builds and registers a fresh input, so calling it twice adds
                    // two inputs to the dispatcher.
                    EventInput input = new EventInput();
                    owner.getNavigationEventDispatcher().addInput(input);
                    return input;
                }
            default:
                return new LifecycleObserverAdapter(new ActivityLambda(24, owner));
        }
    }
}
