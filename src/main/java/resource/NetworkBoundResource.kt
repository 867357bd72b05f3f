package resource

import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * The stored value as it changes ([fetchDb]), once the service ([fetchAPI]) has answered: Empty when
 * the service answers Empty (it holds no such item). A failed call leaves the stored value to speak.
 */
fun <T : Any> networkBoundResource(fetchDb: Flowable<T>, fetchAPI: () -> Single<*>): Flowable<Optional2<T>> =
    fetchAPI().map<Any> { it }.onErrorReturnItem(Unit).flatMapPublisher { answer ->
        if (answer is Empty) Flowable.just(Empty) else fetchDb.map<Optional2<T>> { Success(it) }
    }
