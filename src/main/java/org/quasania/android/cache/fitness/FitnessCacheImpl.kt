/*
 * Keeps one boolean through BooleanPrefCache, passing "fitness_settings" to the base constructor
 * as its preference name.
 */
package org.quasania.android.cache.fitness

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class FitnessCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences, "fitness_settings"),
  CacheContract {
  companion object
}
