package app.queue

import app.util.optional.Empty
import cache.CacheContract
import fx.b_2
import javax.inject.Inject

/**
 * Holds only the latest action; eviction emits Empty rather than completing, so observers keep
 * their subscription.
 */
class ActionQueue @Inject constructor() : CacheContract<Any?> {
    private val actions = b_2.i<Any?>(Empty)

    override fun add(item: Any?): fw.a {
        // Emission is deferred until the returned completable is subscribed.
        return fw.a.fromAction { actions.onNext(item) }
    }

    override fun evict(): fw.a {
        return fw.a.fromAction { actions.onNext(Empty) }
    }

    override fun observe(): fw.g_2<Any?> {
        return actions.h()
    }
}
