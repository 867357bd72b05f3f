/*
 * Exposes one boolean preference through BooleanPrefCache and declares the class a CacheContract.
 */
package org.quasania.android.cache.onboarding

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource
import app.cache7.CacheContract

class IsOnboardingCarouselDisplayedCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences, IS_ONBOARDING_CAROUSEL_DISPLAYED_KEY),
    CacheContract {
    companion object {
        /**
         * Public, so other code can reuse the exact string handed to the parent.
         */
        const val IS_ONBOARDING_CAROUSEL_DISPLAYED_KEY = "is_onboarding_carousel_displayed"
    }
}
