/*
 * Observer for a single-result source whose kind sets what gets mapped. Kind 0 maps a success
 * value to a new source and subscribes a MultiTypeHolder(0x1D) to it, passing errors straight on;
 * any other kind passes success on and maps an error to a fallback source subscribed with a
 * MultiTypeHolder(0xE). Both holders receive this and the downstream. The AtomicReference it
 * extends holds the upstream disposable; a stores it and hands this to downstream only if lw.c_2.e
 * returns true.
 */
package app.rx;

import app.ui.common.ListFactory;
import io.reactivex.rxjava3.core.Single;
import fw.w_2;
import fw.y_2;
import java.util.concurrent.atomic.AtomicReference;
import webbridge.MultiTypeHolder;

public final class SingleMapObserver extends AtomicReference implements w_2, hw.c_2 {
    public final int kind;
    public final w_2 downstream;
    public final kw.m mapper;

    public SingleMapObserver(int kind, w_2 downstream, kw.m mapper) {
        super();
        this.kind = kind;
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public final void a(hw.c_2 disposable) {
        switch (this.kind) {
            default:
                if (lw.c_2.e(this, disposable)) {
                    this.downstream.a(this);
                }
                return;
            case 0:
                if (lw.c_2.e(this, disposable)) {
                    this.downstream.a(this);
                }
                return;
        }
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            default:
                lw.c_2.a(this);
                break;
            case 0:
                lw.c_2.a(this);
        }
    }

    @Override
    public final void onError(java.lang.Throwable error) {
        switch (this.kind) {
            default: {
                w_2 downstream = this.downstream;
                y_2 next;
                try {
                    // If the fallback mapper throws or returns null, both the first error and the
                    // mapper's are sent to downstream inside one iw.b_2.
                    Object result = this.mapper.apply(error);
                    mw.b_2.a(result, "The nextFunction returned a null SingleSource.");
                    next = (y_2) result;
                } catch (Throwable mapperError) {
                    ListFactory.rethrowFatal(mapperError);
                    downstream.onError(new iw.b_2(error, mapperError));
                    return;
                }

                MultiTypeHolder holder = new MultiTypeHolder(0xE, this, downstream);
                ((v_2) next).h(holder);
                return;
            }
            case 0:
                this.downstream.onError(error);
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        w_2 downstream = this.downstream;
        switch (this.kind) {
            default:
                downstream.onSuccess(value);
                return;
            case 0:
                y_2 next;
                try {
                    Object result = this.mapper.apply(value);
                    mw.b_2.a(result, "The single returned by the mapper is null");
                    next = (y_2) result;
                } catch (Throwable error) {
                    ListFactory.rethrowFatal(error);
                    downstream.onError(error);
                    return;
                }

                // The mapper has already run here; when lw.c_2.b is true for the held disposable,
                // the mapped source is dropped without a subscriber.
                if (lw.c_2.b((hw.c_2) this.get())) {
                    return;
                }

                MultiTypeHolder holder = new MultiTypeHolder(0x1D, this, downstream);
                ((v_2) next).h(holder);
                return;
        }
    }
}
