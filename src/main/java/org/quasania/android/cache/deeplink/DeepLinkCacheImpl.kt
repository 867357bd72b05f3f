package org.quasania.android.cache.deeplink

import contract.CacheContract
import app.cache.prefs.StringPrefCache
import rxpreferences.ContentUpdateSource

class DeepLinkCacheImpl(rxPreferences: ContentUpdateSource) :
    StringPrefCache(rxPreferences, KEY), CacheContract {

    companion object {
        /**
         * Stored under this preference key; renaming it stops reading values already saved on
         * devices.
         */
        private const val KEY = "deep_link"
    }
}
