/*
 * Holds one string under a fixed preference key through the inherited string cache, but overrides
 * eviction to call clear on the RxPreferences instance itself.
 */
package org.quasania.android.cache.login

import io.reactivex.Completable
import magiclink.MagicLinkCache
import preferencecache.StringPreferenceCache
import preferences.RxPreferences

class MagicLinkCacheImpl(
    private val rxPreferences: RxPreferences,
) : StringPreferenceCache(rxPreferences, KEY), MagicLinkCache {
    override fun evictAll(): Completable = this.rxPreferences.clear()

    companion object {
        private const val KEY = "magic_link_pin"
    }
}
