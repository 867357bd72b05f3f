/*
 * Relays signals, or errors with a TimeoutException when 3 seconds pass without an item. The
 * inherited long counts items seen, and Long.MAX_VALUE marks a finished stream. Each onNext
 * advances the count, drops the pending timer, forwards the item and arms a new timer tagged with
 * the new count; onTimeout acts only if the count still equals its tag. The first terminal event
 * wins and disposes the timer and the worker.
 */
package rx.operators;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;
import disposal.DisposableUtils;
import disposal.SequentialDisposable;
import helpers.TimeoutHelper;
import app.common.util.SafeParcelReader;
import reactive.Observer;
import reactive.Worker;
import tasks.ExperimentSource;

public final class TimeoutObserver extends AtomicLong implements Observer, Disposable, TimeoutListener {

    public final Observer actual;

    public final long timeout;

    public final TimeUnit unit;

    public final Worker worker;

    public final SequentialDisposable timer;

    /**
     * Holds the upstream Disposable, set once in onSubscribe and disposed on timeout or dispose.
     */
    public final AtomicReference task;

    public TimeoutObserver(Observer actual, Worker worker) {
        super();
        TimeUnit unit = TimeUnit.SECONDS;

        this.actual = actual;
        this.timeout = 3L;
        this.unit = unit;
        this.worker = worker;
        this.timer = new SequentialDisposable(1);
        this.task = new AtomicReference();
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableUtils.setOnce(this.task, d);
    }

    @Override
    public void onTimeout(long idx) {
        // Example: a timer tagged 2 fires after a third item has moved the count to 3, so
        // compareAndSet(2, MAX) fails and nothing happens. If no item came, the count moves to MAX
        // and later signals are ignored.
        if (compareAndSet(idx, Long.MAX_VALUE)) {
            DisposableUtils.dispose(task);

            TimeoutException e = new TimeoutException(TimeoutHelper.timeoutMessage(timeout, unit));
            actual.onError(e);

            worker.dispose();
        }
    }

    @Override
    public void dispose() {
        DisposableUtils.dispose(task);
        worker.dispose();
    }

    @Override
    public void onComplete() {
        // getAndSet lets only the first terminal call through; a later onComplete is dropped.
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            SequentialDisposable e = timer;
            e.getClass();
            DisposableUtils.dispose(e);

            actual.onComplete();

            worker.dispose();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
            SequentialDisposable e = timer;
            e.getClass();
            DisposableUtils.dispose(e);

            actual.onError(t);

            worker.dispose();
        } else {
            SafeParcelReader.deliverError(t);
        }
    }

    @Override
    public void onNext(Object t) {
        long idx = get();
        if (idx != Long.MAX_VALUE) {
            long nextIdx = idx + 1;
            // The compareAndSet fails if a timeout or terminal event won the race, and the item is
            // then not forwarded.
            if (compareAndSet(idx, nextIdx)) {
                SequentialDisposable d = timer;
                ((Disposable) d.get()).dispose();

                actual.onNext(t);

                ExperimentSource nextTask = new ExperimentSource(nextIdx, this);
                long delay = timeout;
                TimeUnit timeUnit = unit;
                Disposable scheduled = worker.schedule(nextTask, delay, timeUnit);
                d.getClass();
                DisposableUtils.replace(d, scheduled);
            }
        }
    }
}
