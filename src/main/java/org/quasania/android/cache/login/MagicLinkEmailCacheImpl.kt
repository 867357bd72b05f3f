/*
 * Holds one string under a fixed preference key; all of its storage behaviour comes from the
 * inherited string preference cache.
 */
package org.quasania.android.cache.login

import app.cache7.CacheContract as MagicLinkEmailCache
import app.cache.prefs.StringPrefCache as StringPreferenceCache
import preferences.RxPreferences

class MagicLinkEmailCacheImpl(
    rxPreferences: RxPreferences,
) : StringPreferenceCache(rxPreferences, KEY), MagicLinkEmailCache {
    companion object {
        private const val KEY = "magic_link_email"
    }
}
