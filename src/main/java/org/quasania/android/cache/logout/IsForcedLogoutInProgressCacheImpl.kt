/*
 * Boolean preference cache over the given RxPreferences that passes no key argument to
 * BooleanPrefCache.
 */
package org.quasania.android.cache.logout

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as SessionStorage

class IsForcedLogoutInProgressCacheImpl(
  rxPreferences: SessionStorage,
) : BooleanPrefCache(
  rxPreferences = rxPreferences
)
