package org.quasania.android.cache.login

import magiclink.MagicLinkEmailCache
import preferencecache.StringPreferenceCache
import preferences.RxPreferences

/**
 * Keeps the email under a key separate from the pin, so each can be set and read on its own.
 */
class MagicLinkEmailCacheImpl(
    rxPreferences: RxPreferences,
) : StringPreferenceCache(rxPreferences, KEY), MagicLinkEmailCache {
    companion object {
        private const val KEY = "magic_link_email"
    }
}
