/*
 * Boolean preference cache that passes no key, relying on the single-argument BooleanPrefCache
 * constructor.
 */
package org.quasania.android.cache.onboarding

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsOnboardingFinishedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences)
