/*
 * One observer class serving three parents chosen by kind, with the AtomicReference it extends
 * holding the upstream disposable set in a. Kind 0, built from a w_2, forwards one success or
 * error at most once by swapping that disposable for lw.c_2.DISPOSED and disposing the old one.
 * Kind 1 reports to a v0_2 parent after removing itself from parent.d. Every other kind feeds an
 * a1_2 parent, emitting a success directly or queueing it, and uses the parent's own counter so
 * only one caller runs its b at a time.
 */
package app.rx;

import app.common.util.SafeParcelReader;
import app.ui.compose7.BellSoundResolver;
import fw.w_2;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import qw.a1_2;
import qw.v0_2;

public final class ResultObserver extends AtomicReference implements hw.c_2, fw.c_2, w_2 {
    public final int kind;

    public final Object downstream;

    /**
     * downstream is typed Object: for kind 0 it holds a w_2, otherwise this AtomicInteger parent,
     * cast to v0_2 or a1_2 where used.
     */
    public ResultObserver(AtomicInteger parent, int kind) {
        super();
        this.kind = kind;
        this.downstream = parent;
    }

    public ResultObserver(w_2 downstream) {
        super();
        this.kind = 0;
        this.downstream = downstream;
    }

    @Override
    public void a(final hw.c_2 disposable) {
        switch (this.kind) {
            case 1: {
                lw.c_2.e(this, disposable);
                return;
            }
            default: {
                lw.c_2.e(this, disposable);
                return;
            }
        }
    }

    public boolean tryOnError(java.lang.Throwable t) {
        if (t == null) {
            t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        }
        // The plain get skips the write when already DISPOSED; getAndSet then lets exactly one
        // caller win: of two calls, the first finds the old disposable and delivers, the second
        // finds DISPOSED and returns false.
        final Object value = this.get();
        final lw.c_2 disposed = lw.c_2.DISPOSED;
        if (value != disposed) {
            final hw.c_2 disposable = (hw.c_2)this.getAndSet(disposed);
            if (disposable != disposed) {
                try {
                    ((w_2)this.downstream).onError(t);
                    return true;
                }
                finally {
                    // The old disposable is disposed even when downstream.onError throws; a null
                    // one, left when a never ran, is skipped.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default: {
                lw.c_2.a(this);
                return;
            }
            case 1: {
                lw.c_2.a(this);
                return;
            }
            case 0: {
                lw.c_2.a(this);
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        // onComplete has no kind switch; it removes this from parent.d before completing the
        // parent, the same order as the kind 1 error path.
        final v0_2 parent = (v0_2)this.downstream;
        parent.d.b(this);
        parent.onComplete();
    }

    @Override
    public final void onError(final java.lang.Throwable ex) {
        switch (this.kind) {
            default: {
                final a1_2 mergeSubscriber = (a1_2)this.downstream;
                final hw.b_2 d = mergeSubscriber.d;
                d.b(this);
                final zw.c_2 f = mergeSubscriber.f;
                // When zw.d_2.a returns true for f and ex, the parent is shut down: i cancelled, d
                // disposed, e lowered, and b runs only if the parent's counter was 0 before the
                // increment. Otherwise ex goes to SafeParcelReader.deliverError.
                if (zw.d_2.a(f, ex)) {
                    mergeSubscriber.i.cancel();
                    d.dispose();
                    mergeSubscriber.e.decrementAndGet();
                    if (mergeSubscriber.getAndIncrement() == 0) {
                        mergeSubscriber.b();
                    }
                    return;
                }
                SafeParcelReader.deliverError(ex);
                return;
            }
            case 1: {
                final v0_2 parent = (v0_2)this.downstream;
                parent.d.b(this);
                parent.onError(ex);
                return;
            }
            case 0: {
                // An error after a success or an earlier error finds DISPOSED, so tryOnError
                // returns false and the throwable goes to SafeParcelReader.deliverError instead of
                // downstream.
                if (!this.tryOnError(ex)) {
                    SafeParcelReader.deliverError(ex);
                }
                return;
            }
        }
    }

    @Override
    public void onSuccess(final Object o) {
        switch (this.kind) {
            default: {
                final a1_2 mergeSubscriber = (a1_2)this.downstream;
                mergeSubscriber.d.b(this);
                // Fast path: only the caller whose compareAndSet moves the parent's counter from 0
                // to 1 may call the parent's a directly; any other caller takes the queue path
                // below.
                if (mergeSubscriber.get() == 0 && mergeSubscriber.compareAndSet(0, 1)) {
                    final boolean done = mergeSubscriber.e.decrementAndGet() == 0;
                    // With c nonzero the value is emitted at once; when e reached 0 here and the
                    // queue in h is absent or empty, the parent ends with the error from
                    // zw.d_2.b(f) if there is one, else completes.
                    if (mergeSubscriber.c.get() != 0L) {
                        mergeSubscriber.a.onNext(o);
                        final vw.c_2 queue = (vw.c_2)mergeSubscriber.h.get();
                        if (done && (queue == null || queue.isEmpty())) {
                            final zw.c_2 f = mergeSubscriber.f;
                            final Throwable error = zw.d_2.b(f);
                            if (error != null) {
                                mergeSubscriber.a.onError(error);
                            }
                            else {
                                mergeSubscriber.a.onComplete();
                            }
                            return;
                        }
                        // After a direct emission c is lowered by one through
                        // BellSoundResolver.produced, and one more item is requested from i unless
                        // b is Integer.MAX_VALUE.
                        BellSoundResolver.produced(mergeSubscriber.c, 1L);
                        if (mergeSubscriber.b != Integer.MAX_VALUE) {
                            mergeSubscriber.i.request(1L);
                        }
                    }
                    else {
                        final vw.c_2 queue = mergeSubscriber.e();
                        synchronized (queue) {
                            queue.offer(o);
                        }
                    }
                    // Leaving the fast path lowers the counter: from 1 it reaches 0 and nothing
                    // more runs; if another caller raised it meanwhile, say to 2, it drops to 1
                    // and b runs for that extra work.
                    if (mergeSubscriber.decrementAndGet() == 0) {
                        return;
                    }
                }
                else {
                    final vw.c_2 queue = mergeSubscriber.e();
                    synchronized (queue) {
                        queue.offer(o);
                    }
                    mergeSubscriber.e.decrementAndGet();
                    // The queue is filled under its own lock; b runs only if this call moved the
                    // counter up from 0, otherwise only the increment is recorded.
                    if (mergeSubscriber.getAndIncrement() != 0) {
                        return;
                    }
                }
                mergeSubscriber.b();
                return;
            }
            case 0: {
                final w_2 observer = (w_2)this.downstream;
                final Object value = this.get();
                final lw.c_2 disposed = lw.c_2.DISPOSED;
                if (value == disposed) {
                    return;
                }
                final hw.c_2 disposable = (hw.c_2)this.getAndSet(disposed);
                if (disposable == disposed) {
                    return;
                }
                try {
                    // A null value becomes a NullPointerException sent to onError, and the old
                    // disposable is disposed in finally either way.
                    if (o == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    }
                    else {
                        observer.onSuccess(o);
                    }
                }
                finally {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 0: {
                // For example "ResultObserver{null}" when no disposable is held, since
                // AtomicReference.toString prints its value.
                return (ResultObserver.class.getSimpleName() + "{" + super.toString() + "}");
            }
        }
    }
}
