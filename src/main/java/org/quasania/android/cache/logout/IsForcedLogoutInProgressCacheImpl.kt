package org.quasania.android.cache.logout

import app.cache.prefs.BooleanPrefCache
import preferences.SessionStorage

/**
 * No key is passed, so the parent's default key applies to this SessionStorage flag.
 */
class IsForcedLogoutInProgressCacheImpl(
  rxPreferences: SessionStorage,
) : BooleanPrefCache(
  rxPreferences = rxPreferences
)
