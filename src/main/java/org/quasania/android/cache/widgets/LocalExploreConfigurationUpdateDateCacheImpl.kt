package org.quasania.android.cache.widgets

import app.cache.prefs.DatePrefCache as ModelPrefCache
import preferences.RxPreferences as ContentUpdateSource

// Relies on the base class defaults for the preference key and the remaining argument.
class LocalExploreConfigurationUpdateDateCacheImpl(rxPreferences: ContentUpdateSource) :
    ModelPrefCache(
        rxPreferences
    )
