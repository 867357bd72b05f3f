/*
 * Emits one value to an Observer, either pushed by run or pulled once through poll after
 * synchronous fusion. The integer state is 0 before use, 1 when fused with the value ready, 2
 * while run is emitting, and 3 when finished, cleared or disposed.
 */
package rx.operators;

import java.util.concurrent.atomic.AtomicInteger;

import fuseable.QueueDisposable;
import reactive.Observer;

public final class SingleValueSubscription extends AtomicInteger implements QueueDisposable, Runnable {
    public final Observer actual;

    public final Object value;

    public SingleValueSubscription(Observer actual, Object value) {
        this.actual = actual;
        this.value = value;
    }

    @Override
    public void clear() {
        lazySet(3);
    }

    @Override
    public void dispose() {
        set(3);
    }

    @Override
    public boolean isEmpty() {
        return get() != 1;
    }

    @Override
    public boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        if (get() == 1) {
            lazySet(3);
            return value;
        }
        return null;
    }

    @Override
    public void run() {
        // The check plus compareAndSet from 0 to 2 let only one caller emit, and they fail once
        // fusion or dispose has moved the state.
        if (get() == 0 && compareAndSet(0, 2)) {
            Object v = value;
            Observer a = actual;
            a.onNext(v);
            // If dispose set the state to 3 during onNext, completion is not sent.
            if (get() == 2) {
                lazySet(3);
                a.onComplete();
            }
        }
    }

    @Override
    public int requestFusion(int mode) {
        // Only a request that includes synchronous mode (1) is accepted; the value is then taken
        // once through poll. Otherwise 0 is returned and run emits it.
        if ((mode & 1) != 0) {
            lazySet(1);
            return 1;
        }
        return 0;
    }
}
