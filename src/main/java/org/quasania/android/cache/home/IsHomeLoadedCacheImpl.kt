/*
 * Plain BooleanPrefCache subclass with no name string, so the base class decides the entry.
 */
package org.quasania.android.cache.home

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsHomeLoadedCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences)
