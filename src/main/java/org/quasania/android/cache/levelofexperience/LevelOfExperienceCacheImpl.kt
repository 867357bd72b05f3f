package org.quasania.android.cache.levelofexperience

import app.cache.prefs.BooleanPrefCache
import storage.ContentUpdateSource
import contracts.CacheContract

class LevelOfExperienceCacheImpl(rxPreferences: ContentUpdateSource) :
  BooleanPrefCache(rxPreferences, KEY_IS_LEVEL_OF_EXPERIENCE_COMPLETED),
  CacheContract {

  companion object {
    private const val KEY_IS_LEVEL_OF_EXPERIENCE_COMPLETED = "level_of_experience"
  }
}
