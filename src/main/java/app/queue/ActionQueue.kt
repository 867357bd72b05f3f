package app.queue

import app.cache7.CacheContract
import app.util.optional.Empty
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * Holds only the latest action; eviction emits Empty rather than completing, so observers keep
 * their subscription.
 */
class ActionQueue @Inject constructor() : CacheContract {
    private val actions = BehaviorSubject.createDefault<Any>(Empty)

    override fun add(item: Any): Completable {
        // Emission is deferred until the returned completable is subscribed.
        return Completable.fromAction { actions.onNext(item) }
    }

    override fun evict(): Completable {
        return Completable.fromAction { actions.onNext(Empty) }
    }

    /** Whether an action is held (anything but Empty). */
    override fun isCached(): Single<Boolean> = Single.fromCallable { actions.value !== Empty }

    /** Hands on the held action (Empty when none) and drops it, as eviction does. */
    fun cancel(): Single<Any> = Single.fromCallable { actions.value!!.also { actions.onNext(Empty) } }

    override fun observe(): Flowable<Any> {
        return actions.toFlowable(BackpressureStrategy.LATEST)
    }
}
