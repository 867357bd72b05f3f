/*
 * Turns the one value of a single-result source into a stream of items: onSuccess maps the value
 * through the mapper's delegate to an Iterable and pushes its items to downstream one by one,
 * stopping on cancel, on a throwing iterator or at the end. If u has switched on fused mode first,
 * onSuccess instead keeps the iterator, signals onNext(null) and onComplete, and the consumer
 * pulls items with poll until isEmpty is true. dispose sets cancelled and disposes the upstream.
 */
package app.rx;

import app.startup.tasks.StateMapper;
import app.ui.common.ListFactory;
import fw.p_2;
import fw.w_2;
import java.util.Iterator;
import org.quasania.android.analytics.AnalyticsManagerImpl;
import widget2.DelegatingCallback;

public final class IterableSourceSubscription extends ow.b_2 implements w_2 {
    /**
     * Written by dispose and read between items in onSuccess, so a dispose from another thread or
     * from inside onNext stops the loop.
     */
    public volatile boolean cancelled;
    public boolean fused;
    /**
     * Set only in fused mode by onSuccess and cleared by poll once exhausted or by clear; null
     * means nothing is left to poll.
     */
    public volatile Iterator iterator;
    public final p_2 downstream;
    public final DelegatingCallback mapper;
    public hw.c_2 upstream;

    public IterableSourceSubscription(p_2 downstream, DelegatingCallback mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void a(hw.c_2 upstream) {
        // The upstream is stored and this handed to downstream only when lw.c_2.g returns true for
        // the current and new upstream.
        if (lw.c_2.g(this.upstream, upstream)) {
            this.upstream = upstream;
            this.downstream.a(this);
        }

    }

    @Override
    public final void clear() {
        this.iterator = null;
    }

    @Override
    public final void dispose() {
        this.cancelled = true;
        this.upstream.dispose();
        this.upstream = lw.c_2.DISPOSED;
    }

    @Override
    public final boolean isEmpty() {
        return this.iterator == null;
    }

    @Override
    public final void onError(Throwable error) {
        this.upstream = lw.c_2.DISPOSED;
        this.downstream.onError(error);
    }

    @Override
    public final void onSuccess(Object object) {
        p_2 downstream = this.downstream;

        Iterator source;
        boolean hasNext;
        // Mapping the value and the first hasNext share one guard: after ListFactory.rethrowFatal
        // sees a throwable, it goes to downstream.onError and no item or completion follows.
        try {
            source = ((Iterable) AnalyticsManagerImpl.applyToIterable((StateMapper) this.mapper.delegate, object)).iterator();
            hasNext = source.hasNext();
        } catch (Throwable throwable) {
            ListFactory.rethrowFatal(throwable);
            this.downstream.onError(throwable);
            return;
        }

        // An empty iterable completes at once with no onNext, in fused and normal mode alike.
        if (!hasNext) {
            downstream.onComplete();
            return;
        }

        // In fused mode items are not pushed: the iterator is kept for poll, onNext(null) carries
        // no item, and onComplete follows straight away.
        if (fused) {
            iterator = source;
            downstream.onNext(null);
            downstream.onComplete();
            return;
        }
        // cancelled is checked before each next and again after each onNext, so a dispose inside
        // onNext ends the loop without another hasNext call.
        while (!cancelled) {
            Object item;
            try {
                item = source.next();
            } catch (Throwable throwable) {
                ListFactory.rethrowFatal(throwable);
                downstream.onError(throwable);
                return;
            }

            downstream.onNext(item);
            if (cancelled) {
                return;
            }

            boolean more;
            try {
                more = source.hasNext();
            } catch (Throwable throwable) {
                ListFactory.rethrowFatal(throwable);
                downstream.onError(throwable);
                return;
            }

            if (!more) {
                downstream.onComplete();
                return;
            }
        }
    }

    @Override
    public final Object poll() {
        // Read once into a local so a concurrent clear cannot null it between the check and
        // next().
        Iterator current = this.iterator;
        if (current != null) {
            Object value = current.next();
            mw.b_2.a(value, "The iterator returned a null value");
            // The iterator is dropped right after its last item, so isEmpty turns true without an
            // extra poll; with two items, the first poll keeps it and the second returns the last
            // item and clears it.
            if (!current.hasNext()) {
                this.iterator = null;
            }

            return value;
        } else {
            return null;
        }
    }

    /**
     * fused is read only in onSuccess, so u takes effect only if called before the success value
     * arrives; a mode of 3 also contains 2 and is accepted.
     */
    @Override
    public final int u(int mode) {
        // Only a request that includes mode 2 is accepted; otherwise 0 is returned and fused stays unset.
        if ((mode & 2) != 0) {
            this.fused = true;
            return 2;
        }
        return 0;
    }
}
