package org.quasania.android.cache.cylarix

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import app.device.ContentUpdateSource

/**
 * Boolean stored under "auto_play_settings". The key must stay stable, or saved user choices are
 * lost.
 */
class AutoPlayCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "auto_play_settings"
),
    CacheContract {
    companion object
}
