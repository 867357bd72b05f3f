/*
 * Boolean preference via BooleanPrefCache, keyed by the constant below and declared a
 * CacheContract.
 */
package org.quasania.android.cache.openaccess

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class OpenAccessTrialStartedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, UNLIMITED_ACCESS_TRIAL_STARTED_KEY),
    CacheContract {
    companion object {
        /**
         * The constant's name and its string differ, so search for the string value itself.
         */
        const val UNLIMITED_ACCESS_TRIAL_STARTED_KEY = "open_access_trial_started"
    }
}
