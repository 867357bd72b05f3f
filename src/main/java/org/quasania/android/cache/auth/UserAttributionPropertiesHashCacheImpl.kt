/*
 * Integer preference cache at version 6 that passes a null key to IntPrefCache instead of a named
 * one.
 */
package org.quasania.android.cache.auth

import app.cache.prefs.IntPrefCache
import preferences.RxPreferences as ContentUpdateSource

class UserAttributionPropertiesHashCacheImpl(
    rxPreferences: ContentUpdateSource
) : IntPrefCache(
    rxPreferences = rxPreferences,
    key = null,
    version = 6,
)
