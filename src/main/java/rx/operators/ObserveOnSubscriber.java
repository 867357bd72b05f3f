/*
 * Moves upstream signals onto a Worker: onNext, onError and onComplete record the signal and call
 * schedule, and run delivers it to actual on the worker. The inherited counter admits one drain at
 * a time: only the call that lifts it from 0 schedules, and the drain exits only when it brings
 * the counter back to 0. onSubscribe uses the upstream's own queue when upstream accepts fusion,
 * and otherwise an SpscArrayQueue of bufferSize. When downstream fuses through requestFusion, run
 * only signals and downstream pulls items via poll.
 */
package rx.operators;

import disposables.Disposable;
import disposal.DisposableUtils;
import app.ui.common.ListFactory;
import fuseable.QueueDisposable;
import fuseable.QueueFuseable;
import fuseable.SimpleQueue;
import app.common.util.SafeParcelReader;
import queue.SpscArrayQueue;
import reactive.Observer;
import reactive.Worker;
import subscriptions.WorkCounter;

public final class ObserveOnSubscriber extends WorkCounter
        implements Observer, Runnable {

    public final Observer actual;
    public final Worker worker;

    /**
     * Every onSubscribe path assigns this before calling actual.onSubscribe.
     */
    public SimpleQueue queue;

    public Disposable upstream;

    public boolean outputFused;

    public int sourceMode;

    public Throwable error;

    public volatile boolean done;

    public volatile boolean cancelled;
    public final int bufferSize;

    public ObserveOnSubscriber(Observer actual, Worker worker, int bufferSize) {
        this.actual = actual;
        this.worker = worker;
        this.bufferSize = bufferSize;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableUtils.validate(upstream, d)) {
            upstream = d;

            if (d instanceof QueueDisposable) {
                QueueFuseable f = (QueueDisposable) d;

                // 7 includes both 1 and 2, so upstream may answer either; any other answer falls
                // through to a private queue.
                int m = f.requestFusion(7);

                // synchronous fusion: the values are already there, drain right away
                if (m == 1) {
                    sourceMode = m;
                    queue = f;
                    // A synchronous upstream already holds every value, so done is set now and a
                    // drain starts without waiting for onComplete.
                    done = true;

                    actual.onSubscribe(this);

                    schedule();
                    return;
                }
                // asynchronous fusion: the source signals through onNext
                if (m == 2) {
                    sourceMode = m;
                    queue = f;

                    actual.onSubscribe(this);

                    return;
                }
            }

            queue = new SpscArrayQueue(bufferSize);

            actual.onSubscribe(this);
        }
    }

    public boolean checkTerminated(boolean d, boolean empty, Observer a) {
        if (cancelled) {
            queue.clear();
            return true;
        }
        if (d) {
            Throwable e = error;
            // An error ends the stream even when items are still queued: with 3 items left and an
            // error set, the items are cleared and only onError is sent.
            if (e != null) {
                cancelled = true;
                queue.clear();
                a.onError(e);
                worker.dispose();
                return true;
            } else if (empty) {
                cancelled = true;
                a.onComplete();
                worker.dispose();
                return true;
            }
        }

        return false;
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void dispose() {
        if (!cancelled) {
            cancelled = true;

            upstream.dispose();
            worker.dispose();

            // A counter of 0 means no drain is running, so this thread clears the queue; otherwise
            // the running drain sees cancelled and clears it.
            if (!outputFused && getAndIncrement() == 0) {
                queue.clear();
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            schedule();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            SafeParcelReader.deliverError(t);
            return;
        }
        error = t;
        done = true;
        schedule();
    }

    @Override
    public void onNext(Object t) {
        if (done) {
            return;
        }

        // In asynchronous fusion the value already sits in the upstream queue, so this call only
        // triggers a drain.
        if (sourceMode != 2) {
            queue.offer(t);
        }
        schedule();
    }

    @Override
    public Object poll() {
        return queue.poll();
    }

    @Override
    public void run() {
        if (outputFused) {
            runBackfused();
        } else {
            runSync();
        }
    }

    void runBackfused() {
        int missed = 1;

        for (;;) {
            if (cancelled) {
                return;
            }

            boolean d = done;
            Throwable ex = error;

            if (d && ex != null) {
                cancelled = true;
                actual.onError(error);
                worker.dispose();
                return;
            }

            // Null carries no item; it tells the fused downstream to poll.
            actual.onNext(null);

            if (d) {
                cancelled = true;
                ex = error;
                if (ex != null) {
                    actual.onError(ex);
                } else {
                    actual.onComplete();
                }
                worker.dispose();
                return;
            }

            // Example: the counter is 1 at the start and two schedule calls arrive mid-drain,
            // making 3; addAndGet(-1) leaves 2, so the loop runs again with missed 2 and then
            // reaches 0.
            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    void runSync() {
        int missed = 1;

        final SimpleQueue q = queue;
        final Observer a = actual;

        for (;;) {

            if (checkTerminated(done, q.isEmpty(), a)) {
                return;
            }

            for (;;) {
                // done is read before poll: values are queued before done is set, so done together
                // with an empty poll means no value was missed.
                boolean d = done;
                Object v;

                try {
                    v = q.poll();
                } catch (Throwable ex) {
                    // Once rethrowFatal returns, a poll failure ends the stream: upstream is
                    // cancelled, the queue is cleared and the error is sent downstream.
                    ListFactory.rethrowFatal(ex);
                    cancelled = true;
                    upstream.dispose();
                    q.clear();
                    a.onError(ex);
                    worker.dispose();
                    return;
                }

                boolean empty = v == null;

                if (checkTerminated(d, empty, a)) {
                    return;
                }

                if (empty) {
                    break;
                }

                a.onNext(v);
            }

            missed = addAndGet(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    void schedule() {
        if (getAndIncrement() == 0) {
            worker.schedule(this);
        }
    }

    @Override
    public int requestFusion(int mode) {
        // Only a request that includes asynchronous mode (2) is accepted; otherwise 0 is returned.
        if ((mode & 2) != 0) {
            outputFused = true;
            return 2;
        }
        return 0;
    }
}
