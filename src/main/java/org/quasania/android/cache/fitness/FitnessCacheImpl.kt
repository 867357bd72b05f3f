package org.quasania.android.cache.fitness

import app.cache.prefs.BooleanPrefCache
import storage.ContentUpdateSource
import contracts.CacheContract

/**
 * Binds this flag to the "fitness_settings" preference key, so renaming the string orphans values
 * already stored.
 */
class FitnessCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences, "fitness_settings"),
  CacheContract {
  companion object
}
