/*
 * Stores one boolean through BooleanPrefCache under the fixed name "level_of_experience".
 */
package org.quasania.android.cache.levelofexperience

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class LevelOfExperienceCacheImpl(rxPreferences: ContentUpdateSource) :
  BooleanPrefCache(rxPreferences, KEY_IS_LEVEL_OF_EXPERIENCE_COMPLETED),
  CacheContract {

  companion object {
    /**
     * Distinct from "level_of_experience_answer", which the integer answer cache uses, so the two
     * entries stay separate.
     */
    private const val KEY_IS_LEVEL_OF_EXPERIENCE_COMPLETED = "level_of_experience"
  }
}
