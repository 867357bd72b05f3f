/*
 * Builds a single-result source from a Callable, with kind choosing its meaning. Kind 0 calls it
 * at subscribe time to get another source and subscribes the observer to that, sending a failure
 * to lw.d_2.c with the observer. Any other kind first hands the observer an hw.a made from
 * mw.b_2.b, then calls the callable and delivers its value through onSuccess, checking
 * disposable.a() before the call, on failure and before success.
 */
package app.rx;

import app.common.util.SafeParcelReader;
import app.ui.common.ListFactory;
import io.reactivex.rxjava3.core.Single;
import fw.w_2;
import fw.y_2;
import java.util.concurrent.Callable;

public final class SchedulerOperator extends v_2 {
    public final Callable callable;
    public final int kind;

    public SchedulerOperator(Callable callable, int kind) {
        this.kind = kind;
        this.callable = callable;
    }

    @Override
    public final void i(w_2 observer) {
        switch (this.kind) {
            case 0: {
                y_2 source;
                try {
                    Object value = this.callable.call();
                    mw.b_2.a(value, "The singleSupplier returned a null SingleSource");
                    source = (y_2) value;
                } catch (Throwable error) {
                    ListFactory.rethrowFatal(error);
                    lw.d_2.c(error, observer);
                    return;
                }
                ((v_2) source).h(observer);
                return;
            }
            default: {
                d6.m emptyAction = mw.b_2.b;
                hw.a disposable = new hw.a(0x1, emptyAction);
                observer.a(disposable);
                // If disposable.a() is already true after observer.a, the callable is never
                // called.
                if (!disposable.a()) {
                    Object value;
                    try {
                        value = this.callable.call();
                        mw.b_2.a(value, "The callable returned a null value");
                    } catch (Throwable error) {
                        ListFactory.rethrowFatal(error);
                        // A failure after disposable.a() turned true no longer reaches the
                        // observer; it goes to SafeParcelReader.deliverError instead.
                        if (!disposable.a()) {
                            observer.onError(error);
                            return;
                        }
                        SafeParcelReader.deliverError(error);
                        return;
                    }
                    if (!disposable.a()) {
                        observer.onSuccess(value);
                    }
                }
                return;
            }
        }
    }
}
