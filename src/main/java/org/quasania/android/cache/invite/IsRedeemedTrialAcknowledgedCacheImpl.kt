/*
 * Adds nothing to BooleanPrefCache and passes no name string, so the base class picks the entry.
 */
package org.quasania.android.cache.invite

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsRedeemedTrialAcknowledgedCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences)
