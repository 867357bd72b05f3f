/*
 * Calls the one-argument boolean cache constructor, so no key string is passed here and
 * CacheContract is not implemented.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache.prefs.BooleanPrefCache

class IsLongBoardingSkippedCacheImpl(
    rxPreferences: ContentUpdateSource,
) : BooleanPrefCache(rxPreferences)
