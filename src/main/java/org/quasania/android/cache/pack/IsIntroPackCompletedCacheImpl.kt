/*
 * Boolean preference via BooleanPrefCache, keyed by the constant below and declared a
 * CacheContract.
 */
package org.quasania.android.cache.pack

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class IsIntroPackCompletedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, IS_INTRO_PACK_COMPLETED_KEY),
    CacheContract {
    companion object {
        /**
         * Public, so other code can reuse the string handed to the parent.
         */
        const val IS_INTRO_PACK_COMPLETED_KEY = "is_intro_pack_completed"
    }
}
