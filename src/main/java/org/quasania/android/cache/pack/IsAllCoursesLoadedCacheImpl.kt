/*
 * Boolean preference cache without an explicit key; the one-argument parent constructor supplies
 * the rest.
 */
package org.quasania.android.cache.pack

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsAllCoursesLoadedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences)
