/*
 * Connects the completion of an r00.a coroutine to one of two callback types held in downstream,
 * chosen by kind: kind 0 treats it as pw.f_2 and any other kind as uw.a. A failure arrives through
 * a0 and a normal result through b0. The AtomicReference passed in must really be an instance of
 * the chosen type, or the casts throw ClassCastException.
 */
package app.callback;

import app.work2.EnumEntriesFactory;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

public final class CallbackObserver extends r00.a {
    public final AtomicReference downstream;
    public final int kind;

    public CallbackObserver(CoroutineContext coroutineContext, AtomicReference atomicReference, int kind) {
        super(coroutineContext, false, true);
        this.kind = kind;
        this.downstream = atomicReference;
    }

    @Override
    public final void a0(Throwable cause, boolean handled) {
        switch (this.kind) {
            case 0:
                // If b returns true, the callback has taken the error. Otherwise, or if b itself
                // threw (that error goes to ix.f_2.a together with the cause), the cause is
                // reported as uncaught on context c.
                try {
                    if (((pw.f_2) this.downstream).b(cause)) {
                        return;
                    }
                } catch (Throwable callbackError) {
                    ix.f_2.a(cause, callbackError);
                }
                EnumEntriesFactory.reportUncaughtException(this.c, cause);
                break;
            default:
                try {
                    if (((uw.a) this.downstream).b(cause)) {
                        return;
                    }
                } catch (Throwable callbackError) {
                    ix.f_2.a(cause, callbackError);
                }
                EnumEntriesFactory.reportUncaughtException(this.c, cause);
                break;
        }
    }

    @Override
    public final void b0(Object value) {
        switch (this.kind) {
            case 0:
                try {
                    ((pw.f_2) this.downstream).onComplete();
                } catch (Throwable error) {
                    EnumEntriesFactory.reportUncaughtException(this.c, error);
                }
                break;
            default:
                try {
                    ((uw.a) this.downstream).onSuccess(value);
                } catch (Throwable error) {
                    EnumEntriesFactory.reportUncaughtException(this.c, error);
                }
                break;
        }
    }
}
