package org.quasania.android.cache.onboarding

import app.cache.prefs.BooleanPrefCache
import rxprefs.ContentUpdateSource

/**
 * Boolean cache built without an explicit key, so BooleanPrefCache decides the key.
 */
class IsOnboardingFinishedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences)
