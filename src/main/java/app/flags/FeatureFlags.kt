package app.flags

import java.util.concurrent.atomic.AtomicInteger

/** Shared counters of the screens' one-shot events. */
class FeatureFlags private constructor() {
    /** Ids of scroll events: each call to next() gives a new, larger id. */
    class EventIds {
        private val last = AtomicInteger()
        fun next(): Int = last.incrementAndGet()
    }

    companion object {
        @JvmField val instance = FeatureFlags()
        @JvmField val source = EventIds()
    }
}
