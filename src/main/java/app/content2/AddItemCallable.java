/*
 * Callable that adds a k_2 value to the repository's local content update cache and returns
 * whatever add returns. The value comes from source.b(), or from o00.l.a_2.m() when that gives
 * null. Both kind branches run the same steps.
 */
package app.content2;

import java.util.concurrent.Callable;

import o00.k_2;

import app.util.optional.Optional2;

import u90.CacheContract;

public final class AddItemCallable implements Callable {

    public final int kind;

    public final PackContentRepository viewModel;

    public final Optional2 source;

    public AddItemCallable(PackContentRepository packContentRepository, Optional2 optional, int i) {
        this.kind = i;
        this.viewModel = packContentRepository;
        this.source = optional;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                CacheContract cacheContract = this.viewModel.localContentUpdateDataCache;
                // The cast throws ClassCastException if source holds a value that is not a k_2.
                k_2 timestamp = (k_2) this.source.b();
                // A null from the optional falls back to o00.l.a_2.m(), so add is not handed the
                // null from source.
                if (timestamp == null) {
                    timestamp = o00.l.a_2.m();
                }
                return cacheContract.add(timestamp);
            default:
                // Reads the cache at call time, not at construction, so a cache swapped on the
                // repository in between is the one used.
                CacheContract cacheContract2 = this.viewModel.localContentUpdateDataCache;
                k_2 timestamp2 = (k_2) this.source.b();
                if (timestamp2 == null) {
                    timestamp2 = o00.l.a_2.m();
                }
                return cacheContract2.add(timestamp2);
        }
    }
}
