/*
 * Pairs an injected auth cache with the shared CacheList registry.
 */
package app.cache3

import org.quasania.android.cache.auth.AuthCacheImpl

class CacheHolder(val authCache: AuthCacheImpl){
    val cacheList: CacheRegistry = CacheList
}
