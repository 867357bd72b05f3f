/*
 * Binds a boolean preference cache to the fixed key "out_of_space_dialog" by handing the
 * preferences source and key to BooleanPrefCache.
 */
package org.quasania.android.cache.files

import app.cache7.CacheContract
import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class OutOfSpaceAlertDialogCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(
    rxPreferences, KEY
), CacheContract {

    companion object {
        private const val KEY = "out_of_space_dialog"
    }
}
