/*
 * Calls the one-argument integer cache constructor, so no key string is passed here and
 * CacheContract is not implemented.
 */
package org.quasania.android.cache.localsettings

import preferences.RxPreferences as ContentUpdateSource
import app.cache.prefs.IntPrefCache

class LastForceUnlockedICPartCacheImpl(
    rxPreferences: ContentUpdateSource,
) : IntPrefCache(rxPreferences)
