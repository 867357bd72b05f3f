package org.quasania.android.cache.cylarix

import contract.CacheContract
import app.cache.prefs.BooleanPrefCache
import app.device.ContentUpdateSource

/**
 * Boolean stored under "is_dont_disturb_enabled". Renaming the key silently resets the saved
 * setting for existing installs.
 */
class DontDisturbSettingsCacheImpl(
    rxPreferences: ContentUpdateSource
) : BooleanPrefCache(
    rxPreferences = rxPreferences,
    "is_dont_disturb_enabled"
),
    CacheContract {
    companion object
}
