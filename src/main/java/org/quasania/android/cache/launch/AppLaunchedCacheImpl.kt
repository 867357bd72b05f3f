/*
 * Subclass of LastTimeAppOpenedCache over the same preferences, adding only the CacheContract type
 * and an empty companion.
 */
package org.quasania.android.cache.launch

import app.cache.prefs.LastTimeAppOpenedCache
import preferences.RxPreferences as SessionStorage
import app.cache7.CacheContract

class AppLaunchedCacheImpl(rxPreferences: SessionStorage) : LastTimeAppOpenedCache(rxPreferences), CacheContract {
  companion object
}
