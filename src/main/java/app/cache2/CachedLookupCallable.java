/*
 * Runs one progress lookup for a slug, timestamp and secondary key on UserProgressCache's DAO and
 * wraps the boolean answer in an RxJava Single; the lookup runs when call is invoked, not at
 * construction.
 */
package app.cache2;

import java.util.concurrent.Callable;

import app.entity.UserProgressEntity;

import io.reactivex.rxjava3.core.Single;

import kotlin.collections.CollectionsKt;

import o00.Timestamp;

public final class CachedLookupCallable implements Callable {
    public final int variant;
    public final String slug;
    public final UserProgressCache cache;
    public final Timestamp timestamp;
    public final String secondaryKey;

    public CachedLookupCallable(UserProgressCache userProgressCache, String str, Timestamp timestamp, String str2, int i) {
        this.variant = i;
        this.cache = userProgressCache;
        this.slug = str;
        this.timestamp = timestamp;
        this.secondaryKey = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.variant) {
            case 0:
                // Only the first row counts; with no row the answer is true, so missing progress
                // reads as synchronized.
                UserProgressEntity progress = (UserProgressEntity) CollectionsKt.firstOrNull(this.cache.userProgressDao.findProgress(this.slug, this.timestamp, this.secondaryKey));
                if (progress != null) {
                    return Single.just(Boolean.valueOf(progress.isSynchronized));
                }
                return Single.just(Boolean.TRUE);
            default:
                // Any variant other than 0 just reports whether a row exists, so an empty list
                // gives false.
                return Single.just(Boolean.valueOf(!this.cache.userProgressDao.findProgress(this.slug, this.timestamp, this.secondaryKey).isEmpty()));
        }
    }
}
