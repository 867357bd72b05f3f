/*
 * Keeps the same per-name cache with RxJava: each name maps to a BehaviorProcessor fed by a
 * subscription on the io scheduler, and that subscription's Disposable is kept per name.
 * cacheEntity, cacheList and cacheSet register a name once with an Empty, empty-list or empty-map
 * seed, and the list and set sources are subscribed only after a timer of delayMillis. Source
 * errors are logged with Timber and never reach the processor, which keeps its last value. The
 * getXOrDefault methods return the processor hidden and observed on io, and keysSubject lists
 * names newest first for observeKey.
 */
package app.zenmetro

import app.util.optional.Empty
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.processors.BehaviorProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

object MeditationStore : Tagged {

    val cache = ConcurrentHashMap<String, Any>()

    val refreshJobs = ConcurrentHashMap<String, Disposable>()

    /**
     * BehaviorProcessor replays the latest key list to each new subscriber, starting from an empty
     * list.
     */
    val keysSubject =
        BehaviorProcessor.createDefault(emptyList<String>())

    // Stores the subject and prepends its key to the published key list
    @Synchronized
    fun registerKey(key: String, subject: BehaviorProcessor<*>) {
        // @Synchronized keeps the read, prepend and publish together, so two concurrent
        // registrations cannot drop each other's name.
        val list = (listOf(key) + (keysSubject.value ?: emptyList())).toList()
        // Stored before onNext so that observeKey's subscribers find the processor as soon as they
        // see the name.
        cache[key] = subject

        keysSubject.onNext(list)
    }

    // Disposes any running subscription for the key before storing the new one
    fun replaceJob(key: String, observer: Disposable) {
        refreshJobs[key]?.dispose()

        refreshJobs[key] = observer
    }

    fun cacheEntity(key: DataKey, value: Flowable<*>) {
        val name = key.name

        if (cache.containsKey(name)) {
            return
        }

        val subject =
            BehaviorProcessor.createDefault<Any>(Empty)

        registerKey(name, subject)

        val source = value.subscribeOn(Schedulers.io())
        // The error callback only logs, so the processor is not terminated and keeps replaying its
        // last value.
        val observer = source.subscribe({ subject.onNext(it!!) }, { Timber.e(it) })

        replaceJob(key = name, observer = observer)
    }

    fun cacheList(
        key: DataKey,
        value: Flowable<*>,
    ) {
        cacheListWithDelay(key, value, 0)
    }

    fun cacheListWithDelay(
        key: DataKey,
        value: Flowable<*>,
        delayMillis: Long
    ) {

        val name = key.name

        if (cache.containsKey(name)) {
            return
        }

        val subject =
            BehaviorProcessor.createDefault<Any>(emptyList<String>())

        registerKey(name, subject)

        // The timer emits once after delayMillis. TimerSource ignores the tick and returns value,
        // so value is subscribed only after the delay.
        val source =
            Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .switchMap { TimerSource(source = value, kind = 1).invoke(it) }
                .subscribeOn(Schedulers.io())
        val observer = source.subscribe({ subject.onNext(it!!) }, { Timber.e(it) })

        replaceJob(name, observer)
    }
    // Feeds the key's list subject from a new source in place of the old one, so its observers stay
    // subscribed and see the new source's values; a key not cached yet is cached as cacheList does.
    fun replaceList(key: DataKey, value: Flowable<*>) {
        val subject = cache[key.name] as? BehaviorProcessor<Any>
            ?: return cacheList(key, value)
        // Subscribed at once, without the timer. replaceJob then disposes the old source's
        // subscription.
        val observer = value.subscribeOn(Schedulers.io()).subscribe({ subject.onNext(it!!) }, { Timber.e(it) })
        replaceJob(key.name, observer)
    }

    fun cacheSet(
        key: DataKey,
        value: Flowable<*>,
    ) = cacheSetWithDelay(key, value, 0)

    fun cacheSetWithDelay(
        key: DataKey,
        value: Flowable<*>,
        delayMillis: Long
    ) {
        val name = key.name

        if (cache.containsKey(name)) {
            return
        }

        val subject =
            BehaviorProcessor.createDefault<Any>(emptyMap<Any?, Any?>())

        registerKey(name, subject)

        val source =
            Flowable.timer(delayMillis, TimeUnit.MILLISECONDS)
                .switchMap { TimerSource(source = value, kind = 0).invoke(it) }
                .subscribeOn(Schedulers.io())
        val observer = source.subscribe({ subject.onNext(it!!) }, { Timber.e(it) })

        replaceJob(name, observer)
    }

    fun getEntityOrDefault(key: DataKey, default: Flowable<*>): Flowable<*> {
        cacheEntity(key, default)

        // hide() stops callers from casting back to the processor and pushing values. observeOn
        // delivers items on io threads.
        return (cache[key.name] as? BehaviorProcessor<*>)
            ?.hide()
            ?.observeOn(Schedulers.io())
            ?: Flowable.just<Any>(Empty)

    }

    fun getListOrDefault(
        key: DataKey,
        default: Flowable<*>,
    ): Flowable<*> {
        cacheList(key, default)

        return (cache[key.name] as? BehaviorProcessor<*>)
            ?.hide()
            ?.observeOn(Schedulers.io())
            ?: Flowable.just<Any>(emptyList<String>())

    }
    fun getSetOrDefault(key: DataKey, default: Flowable<*>): Flowable<*> {
        cacheSet(key, default)

        return (cache[key.name] as? BehaviorProcessor<*>)
            ?.hide()
            ?.observeOn(Schedulers.io())
            ?: Flowable.just<Any>(emptyMap<Any?, Any?>())
    }

    fun observeKey(key: DataKey): Flowable<*> {
        // Waits for the first key list that holds the name, then switches to getSetOrDefault's
        // stream for it, so a name cached as a list or an entity yields that processor.
        return keysSubject
            .hide()
            .observeOn(Schedulers.io())
            .filter { KeyContainsFilter(key = key, kind = 0).invoke(it) as Boolean }
            .take(1)
            .switchMap {
                KeyContainsFilter(
                    key = key,
                    kind = 1,
                ).invoke(it) as Flowable<*>
            }
    }

}
