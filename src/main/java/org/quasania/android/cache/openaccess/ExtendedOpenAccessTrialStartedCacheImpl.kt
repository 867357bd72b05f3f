/*
 * Exposes a boolean preference through BooleanPrefCache under the key below, and also declares the
 * class a CacheContract.
 */
package org.quasania.android.cache.openaccess

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class ExtendedOpenAccessTrialStartedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, EXTENDED_OPEN_ACCESS_TRIAL_STARTED_KEY),
    CacheContract {
    companion object {
        /**
         * This string is distinct from the key used for the non-extended trial flag.
         */
        const val EXTENDED_OPEN_ACCESS_TRIAL_STARTED_KEY = "extended_open_access_trial_started"
    }
}
