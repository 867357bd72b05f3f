/*
 * Operator with two behaviors fixed by the constructor. Mode 0 hands the child a
 * SubscribeOnObserver, then runs a TagAdapter task directly on the scheduler and stores its
 * Disposable once in that observer. Mode 1 creates a worker and a TimeoutObserver, arms the first
 * 3-second timer with index 0 and only then subscribes to the source, so the timer runs even if
 * the source never emits.
 */
package rx.operators;

import java.util.concurrent.TimeUnit;

import adapter.TagAdapter;
import disposables.Disposable;
import disposal.DisposableUtils;
import disposal.SequentialDisposable;
import reactive.ObservableSource;
import reactive.Observer;
import reactive.Scheduler;
import reactive.Worker;
import subscriptions.SubscribeOnObserver;
import tasks.ExperimentSource;

public final class TimeoutOperator extends SortRenderer {
    public final int mode;
    public final Scheduler schedulerSupplier;

    @Override
    public final void subscribeActual(Observer child) {
        switch (mode) {
            case 0: {
                SubscribeOnObserver parent = new SubscribeOnObserver(child);
                // The child receives its Disposable before any scheduled work can signal it.
                child.onSubscribe(parent);
                TagAdapter task = new TagAdapter(this, parent, false, 27);
                DisposableUtils.setOnce(parent, schedulerSupplier.scheduleDirect(task));
                return;
            }
            default: {
                TimeUnit unit = TimeUnit.SECONDS;

                Worker worker = schedulerSupplier.createWorker();
                TimeoutObserver parent = new TimeoutObserver(child, worker);
                child.onSubscribe(parent);

                // Index 0 equals the observer's starting count, the value onTimeout compares
                // against.
                ExperimentSource task = new ExperimentSource(0L, parent);
                long timeout = parent.timeout;
                TimeUnit timeUnit = parent.unit;
                Disposable scheduled = parent.worker.schedule(task, timeout, timeUnit);
                SequentialDisposable timer = parent.timer;
                timer.getClass();
                DisposableUtils.replace(timer, scheduled);

                ((ObservableSource) source).subscribe(parent);
                return;
            }
        }
    }

    public TimeoutOperator(ObservableSource source, Scheduler schedulerSupplier) {
        super(source);
        this.mode = 0;
        this.schedulerSupplier = schedulerSupplier;
    }

    public TimeoutOperator(CacheOwner cacheOwner, Scheduler schedulerSupplier) {
        super(cacheOwner);
        this.mode = 1;
        TimeUnit unit = TimeUnit.SECONDS;
        this.schedulerSupplier = schedulerSupplier;
    }
}
