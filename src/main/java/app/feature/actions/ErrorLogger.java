/*
 * Function1 error callback: it logs the Throwable it receives through Logger, clears the handler's
 * disposables and returns Unit. LoadAction passes it, wrapped in ListenerAdapter, as the error
 * path of its subscriptions.
 */
package app.feature.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.log.Logger;

public final class ErrorLogger implements Function1 {
    public final int kind;
    public final ContentActionHandler handler;

    public ErrorLogger(ContentActionHandler handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        // The argument is cast to Throwable, so passing any other type throws ClassCastException.
        Throwable error = (Throwable)arg;
        // All branches behave identically, so kind only distinguishes instances and never changes
        // the effect.
        switch (kind) {
            case 0:
                Logger.INSTANCE.error(error);
                // The clear happens after logging, so the error is recorded even if clearing
                // fails.
                this.handler.disposables.clear();
                return Unit.INSTANCE;
            case 1:
                Logger.INSTANCE.error(error);
                this.handler.disposables.clear();
                return Unit.INSTANCE;
            case 2:
                Logger.INSTANCE.error(error);
                this.handler.disposables.clear();
                return Unit.INSTANCE;
            default:
                Logger.INSTANCE.error(error);
                this.handler.disposables.clear();
                return Unit.INSTANCE;
        }
    }
}
