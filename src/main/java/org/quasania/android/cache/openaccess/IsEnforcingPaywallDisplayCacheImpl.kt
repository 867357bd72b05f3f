/*
 * Boolean preference cache built with only the preferences object, so the single-argument
 * BooleanPrefCache constructor determines everything else.
 */
package org.quasania.android.cache.openaccess

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsEnforcingPaywallDisplayCacheImpl(rxPreferences: ContentUpdateSource) :
    BooleanPrefCache(rxPreferences)
