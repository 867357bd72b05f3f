/*
 * Integer preference cache on IntPrefCache, constructed with the preferences object alone.
 */
package org.quasania.android.cache.pack

import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class ShowCaldeLixDayCompleteCacheImpl(rxPreferences: ContentUpdateSource) :
    IntPrefCache(rxPreferences)
