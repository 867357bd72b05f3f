package org.quasania.android.cache.ixridor

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

/**
 * Relies on BooleanPrefCache defaults, since no preference key is given to the constructor.
 */
class IsShuffleClickedIxriDorMeditationCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences) {
    /** The stored flag, null when none is stored; reads the preferences at once. */
    fun get(): Boolean? = observe().blockingFirst().getOrNull()
}
