/*
 * Boolean preference via BooleanPrefCache, keyed by the constant below and declared a
 * CacheContract.
 */
package org.quasania.android.cache.player

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class PlaybackDialogCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, PLAYBACK_DIALOG_CACHE_KEY),
    CacheContract {
    companion object {
        /**
         * Keep this exact spelling, since changing it changes the string the parent receives.
         */
        const val PLAYBACK_DIALOG_CACHE_KEY = "playback_issues_dialog_was_showed"
    }
}
