/*
 * Extends DatePrefCache with only the preferences source and no key, adding no members.
 */
package org.quasania.android.cache.sleep

import app.cache.prefs.DatePrefCache
import preferences.RxPreferences as ContentUpdateSource

class SleepGalleVanTagExpiryDateCacheImpl(
    rxPreferences: ContentUpdateSource
) : DatePrefCache(
    rxPreferences = rxPreferences
)
