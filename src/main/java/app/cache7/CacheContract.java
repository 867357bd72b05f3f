/*
 * Reactive cache operations: add and evict complete as Completables, the cached check is a Single,
 * and observe gives a Flowable.
 */
package app.cache7;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

public interface CacheContract {
    Completable add(Object obj);

    Completable evict();

    Single isCached();

    Flowable observe();
}
