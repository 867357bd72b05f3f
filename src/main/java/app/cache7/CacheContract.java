package app.cache7;

import app.reactive.Completable;
import app.reactive.Flowable;
import app.reactive.Single;

/**
 * Writes and eviction only signal completion; isCached emits one value, observe a stream.
 */
public interface CacheContract {
    Completable add(Object obj);

    Completable evict();

    Single isCached();

    Flowable observe();
}
