package app.zenmetro

import app.util.optional.Empty
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * Stream-based counterpart of the cache: one subject per key name, seeded with an empty default.
 */
object MeditationStore : KeyedCache {

    val cache = ConcurrentHashMap<String, Any>()

    val refreshJobs = ConcurrentHashMap<String, hw.c_2>()

    val keysSubject =
        fx.b_2.i(emptyList<String>())

    // Stores the subject and prepends its key to the published key list
    fun registerKey(key: String, subject: fx.b_2<*>) {
        // Prepends the new key to the current list, treating a missing current value as empty.
        val list = (listOf(key) + (keysSubject.j() ?: emptyList())).toList()
        cache[key] = subject

        keysSubject.onNext(list)
    }

    // Disposes any running subscription for the key before storing the new one
    fun replaceJob(key: String, observer: xw.e_2<*>) {
        // Disposing first stops the old subscription from feeding a subject after a new one
        // replaces it.
        refreshJobs[key]?.dispose()

        refreshJobs[key] = observer
    }

    fun cacheEntity(key: DataKey, value: io.reactivex.rxjava3.core.Flowable<*>) {
        val name = key.name

        // An existing entry is kept; the passed source is then never subscribed.
        if (cache.containsKey(name)) {
            return
        }

        val subject =
            fx.b_2.i<Any>(Empty)

        // Registering before subscribing lets the subject hold its default until the source emits.
        registerKey(name, subject)

        val source = value.I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val observer = xw.e_2<Any>(
            subject::onNext,
            l71.c_2.a::e
        )
        source.G(observer)

        replaceJob(key = name, observer = observer)
    }

    fun cacheList(
        key: DataKey,
        value: io.reactivex.rxjava3.core.Flowable<*>,
    ) {
        cacheListWithDelay(key, value, 0)
    }

    fun cacheListWithDelay(
        key: DataKey,
        value: io.reactivex.rxjava3.core.Flowable<*>,
        delayMillis: Long
    ) {

        val name = key.name

        if (cache.containsKey(name)) {
            return
        }

        val subject =
            fx.b_2.i<Any>(emptyList<String>())

        registerKey(name, subject)

        // Waits delayMillis before subscribing to the source; with 0 it starts on the next timer
        // tick.
        val source =
            io.reactivex.rxjava3.core.Flowable.timer(
                delayMillis,
                TimeUnit.MILLISECONDS,
            )
                .J(
                    TimerSource(
                        source = value,
                        kind = 1,
                    )
                )
                .I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val observer = xw.e_2<Any>(
            subject::onNext,
            l71.c_2.a::e
        )
        source.G(observer)

        replaceJob(name, observer)
    }
    fun cacheSet(
        key: DataKey,
        value: io.reactivex.rxjava3.core.Flowable<*>,
    ) = cacheSetWithDelay(key, value, 0)

    fun cacheSetWithDelay(
        key: DataKey,
        value: io.reactivex.rxjava3.core.Flowable<*>,
        delayMillis: Long
    ) {
        val name = key.name

        if (cache.containsKey(name)) {
            return
        }

        val subject =
            fx.b_2.i<Any>(emptyMap<Any?, Any?>())

        registerKey(name, subject)

        val source =
            io.reactivex.rxjava3.core.Flowable.timer(
                delayMillis,
                TimeUnit.MILLISECONDS,
            )
                .J(
                    TimerSource(
                        source = value,
                        kind = 0,
                    )
                )
                .I(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val observer = xw.e_2<Any>(
            subject::onNext,
            l71.c_2.a::e
        )
        source.G(observer)

        replaceJob(name, observer)
    }

    fun getEntityOrDefault(key: DataKey, default: qw.k0_2<*>): io.reactivex.rxjava3.core.Flowable<*> {
        cacheEntity(key, default)

        // Returns the cached subject as a stream, or a single Empty if the entry is missing or not
        // a subject.
        return (cache[key.name] as? fx.b_2<*>)
            ?.h()
            ?.C(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?: fw.g_2.A<Any>(Empty)

    }

    fun getListOrDefault(
        key: DataKey,
        default: io.reactivex.rxjava3.core.Flowable<*>,
    ): io.reactivex.rxjava3.core.Flowable<*> {
        cacheList(key, default)

        return (cache[key.name] as? fx.b_2<*>)
            ?.h()
            ?.C(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?: fw.g_2.A<Any>(emptyList<String>())

    }
    fun getSetOrDefault(key: DataKey, default: io.reactivex.rxjava3.core.Flowable<*>): io.reactivex.rxjava3.core.Flowable<*> {
        cacheSet(key, default)

        return (cache[key.name] as? fx.b_2<*>)
            ?.h()
            ?.C(io.reactivex.rxjava3.schedulers.Schedulers.io())
            ?: fw.g_2.A<Any>(emptyMap<Any?, Any?>())
    }

    fun observeKey(key: DataKey): io.reactivex.rxjava3.core.Flowable<*> {
        // Emits only while the key is in the published key list, then switches to the key's cached
        // map stream.
        return qw.s0_2(
            keysSubject
                .h()
                .C(io.reactivex.rxjava3.schedulers.Schedulers.io()),
            KeyContainsFilter(
                key = key,
                kind = 0,
            ),
            0,
        )
            .t()
            .m()
            .J(
                KeyContainsFilter(
                    key = key,
                    kind = 1,
                ) as (Any?) -> io.reactivex.rxjava3.core.Flowable<*>
            )
    }

}
