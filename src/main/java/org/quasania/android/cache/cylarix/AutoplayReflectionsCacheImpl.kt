package org.quasania.android.cache.cylarix

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import app.device.ContentUpdateSource

/**
 * Boolean stored under "auto_play_reflections_settings", which is separate from the general
 * "auto_play_settings" key.
 */
class AutoplayReflectionsCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "auto_play_reflections_settings"
),
    CacheContract {
    companion object
}
