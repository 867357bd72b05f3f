/*
 * Wraps a downstream DomainMapper so that onNext, onError and onComplete calls arriving from
 * several threads reach it one at a time. The thread that wins the emitting flag under the monitor
 * delivers directly, while other threads append their signal to a shared ParamKey queue that the
 * emitting thread drains after its own call. The done flag marks the terminal state, after which
 * signals are dropped or errors are handed to SafeParcelReader.deliverError. onSubscribe must run
 * first, because request and cancel forward to the stored upstream.
 */
package app.subscribers;

import app.actions.ParamKey;
import app.common.util.SafeParcelReader;
import app.streams.AuthorDomainMapper;
import app.streams.DomainMapper;

import app.flowables.DurationFormatter;

import app.subscriptions.RxDisposables;

import app.notifications.ContentProgressDomainMapper;
import app.notifications.CacheOwner;

public final class SerializingSubscriber implements DurationFormatter, AuthorDomainMapper {
    public final DomainMapper downstream;
    /**
     * Set while one thread is delivering to downstream; guarded by the monitor.
     */
    public boolean emitting;
    public ParamKey queue;
    public AuthorDomainMapper upstream;
    public volatile boolean done;

    public SerializingSubscriber(DomainMapper downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void cancel() {
        this.upstream.cancel();
    }

    @Override
    public final void onError(Throwable period) {
        boolean done;
        boolean hasNext;
        // A fast unlocked check; the state is checked again under the lock because another thread
        // may finish in between.
        if (this.done) {
            SafeParcelReader.deliverError(period);
            return;
        }
        synchronized (this) {
            done = this.done;
            hasNext = true;
            if (!done) {
                if (this.emitting) {
                    this.done = true;
                    ParamKey queue = this.queue;
                    if (queue == null) {
                        ParamKey paramKey = new ParamKey(23, (byte) 0);
                        this.queue = paramKey;
                        queue = paramKey;
                    }
                    // The error replaces the first queued slot and is delivered by the emitting thread
                    ContentProgressDomainMapper error = new ContentProgressDomainMapper(period);
                    Object[] data = (Object[]) queue.data;
                    data[0] = error;
                    return;
                }
                this.done = true;
                this.emitting = true;
                hasNext = false;
            }
        }
        // True here means a terminal signal already happened, so the error does not go downstream.
        if (hasNext) {
            SafeParcelReader.deliverError(period);
            return;
        }
        this.downstream.onError(period);
    }

    @Override
    public final void onSubscribe(AuthorDomainMapper subscription) {
        // setOnce decides whether this subscription may be stored. Downstream receives this
        // wrapper, so its request and cancel calls pass through to upstream.
        if (RxDisposables.setOnce(this.upstream, subscription)) {
            this.upstream = subscription;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onNext(Object t) {
        ParamKey q;
        if (this.done) {
            return;
        }
        // A null item cancels upstream and is turned into an error instead of being forwarded.
        if (t == null) {
            this.upstream.cancel();
            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                ParamKey q2 = this.queue;
                if (q2 == null) {
                    q2 = new ParamKey(23, (byte) 0);
                    this.queue = q2;
                }
                q2.add(t);
                return;
            }
            this.emitting = true;
        }
        this.downstream.onNext(t);
        // Drain events queued by other threads while this one was emitting
        do {
            // Each pass takes the whole queue and clears it under the lock. An empty queue
            // releases emitting and returns, and a true result from drain ends the loop with
            // emitting still set.
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
        } while (!q.drain(this.downstream));
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        synchronized (this) {
            if (this.done) {
                return;
            }
            if (this.emitting) {
                // done stays false here; the emitting thread meets the COMPLETE marker, queued
                // behind earlier items, when it drains.
                ParamKey q = this.queue;
                if (q == null) {
                    q = new ParamKey(23, (byte) 0);
                    this.queue = q;
                }
                q.add(CacheOwner.COMPLETE);
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.downstream.onComplete();
    }

    @Override
    public final void request(long cnt) {
        this.upstream.request(cnt);
    }
}
