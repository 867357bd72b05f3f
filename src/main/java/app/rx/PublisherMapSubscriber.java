/*
 * Turns the one value of a single-result source into a stream: onSuccess maps the value to a
 * Publisher, subscribes this to it, and from then on forwards that publisher's onNext, onError and
 * onComplete to downstream. downstream receives this as its subscription as soon as the upstream
 * arrives, and request and cancel reach the inner subscription held in the subscription reference
 * through yw.g_2, with this object, an AtomicLong, passed along.
 */
package app.rx;

import app.ui.common.ListFactory;
import fw.w_2;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class PublisherMapSubscriber extends AtomicLong implements w_2, fw.j_2, b40.c_2 {
    public final b40.b_2 downstream;
    public final kw.m mapper;
    public final AtomicReference subscription;
    public hw.c_2 upstream;

    public PublisherMapSubscriber(b40.b_2 downstream, kw.m mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
        this.subscription = new AtomicReference();
    }

    @Override
    public final void a(hw.c_2 upstream) {
        this.upstream = upstream;
        // downstream gets this before any inner Publisher exists, so request may arrive early; it
        // still goes to yw.g_2.b with the empty reference.
        this.downstream.d(this);
    }

    @Override
    public final void d(b40.c_2 inner) {
        yw.g_2.c(this.subscription, this, inner);
    }

    @Override
    public final void cancel() {
        // The upstream is disposed first, then the inner reference goes to yw.g_2.a, so cancel
        // acts whether or not the Publisher has been subscribed yet.
        this.upstream.dispose();
        yw.g_2.a(this.subscription);
    }

    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(java.lang.Throwable error) {
        this.downstream.onError(error);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void onSuccess(Object object) {
        b40.a publisher;
        // A throwing mapper or a null result ends with downstream.onError after
        // ListFactory.rethrowFatal, and no Publisher is subscribed.
        try {
            Object object2 = this.mapper.apply(object);
            mw.b_2.a(object2, "the mapper returned a null Publisher");
            publisher = (b40.a)object2;
        } catch (Throwable throwable) {
            ListFactory.rethrowFatal(throwable);
            this.downstream.onError(throwable);
            return;
        }
        publisher.a(this);
    }

    @Override
    public final void request(long j) {
        yw.g_2.b(this.subscription, this, j);
    }
}
