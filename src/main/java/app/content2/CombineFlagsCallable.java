/*
 * Deferred source that emits one Boolean: true when either stored flag is true. For example, false
 * and true give true.
 */
package app.content2;

import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Flowable;

public final class CombineFlagsCallable implements Callable {

    public final boolean first;

    public final boolean second;

    public CombineFlagsCallable(boolean z, boolean z2) {
        this.first = z;
        this.second = z2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return Flowable.just(this.first || this.second);
    }
}
