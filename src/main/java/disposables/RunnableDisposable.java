/*
 * Wraps one task in an atomic reference and runs it on the first dispose. getAndSet(null) hands
 * the task to one caller only, so it runs at most once and later calls do nothing. Kind 0 treats
 * the value as an ActionTask and rethrows its failures through ExceptionHelper.propagate; other
 * kinds run it as a Runnable.
 */
package disposables;

import functions.ActionTask;

import java.util.concurrent.atomic.AtomicReference;

import util.ExceptionHelper;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    public final int kind;

    public RunnableDisposable(int i, Object obj) {
        super(obj);
        this.kind = i;
    }

    /**
     * Also true when the instance was built with a null value.
     */
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override // disposables.Disposable
    public final void dispose() {
        if (get() != null) {
            Object andSet = getAndSet(null);
            if (andSet != null) {
                switch (this.kind) {
                    case 0:
                        ActionTask task = (ActionTask) andSet;
                        try {
                            task.run();
                            return;
                        } catch (Throwable th) {
                            throw ExceptionHelper.propagate(th);
                        }
                    default:
                        ((Runnable) andSet).run();
                        return;
                }
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
            default:
                return super.toString();
        }
    }
}
