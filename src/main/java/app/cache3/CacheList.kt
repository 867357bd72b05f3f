package app.cache3

import app.cache7.CacheContract

/**
 * Keeps the set of all registered caches.
 */
object CacheList: CacheRegistry {
    /**
     * Insertion-ordered set: registering the same cache twice keeps one entry.
     */
    val registered = LinkedHashSet<CacheContract>()
    override fun register(cache: CacheContract) {
        registered.add(cache)
    }
}
