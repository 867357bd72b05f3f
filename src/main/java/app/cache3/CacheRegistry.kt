package app.cache3

import app.cache7.CacheContract

/** Where caches are registered, so that they can be found together (e.g. to clear them all). */
interface CacheRegistry {
    fun register(cache: CacheContract)
}
