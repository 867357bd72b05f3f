/*
 * Wraps a BooleanPrefCache over rxPreferences without passing a key, so the key BooleanPrefCache
 * uses when none is given applies.
 */
package org.quasania.android.cache.reflection.playerstate

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsDefaultReflectionPlayedCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences
)
