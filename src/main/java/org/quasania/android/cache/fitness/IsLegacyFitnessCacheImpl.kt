/*
 * Adds nothing to BooleanPrefCache and passes it no name string, so the base class picks the
 * entry.
 */
package org.quasania.android.cache.fitness

import app.cache.prefs.BooleanPrefCache
import preferences.RxPreferences as ContentUpdateSource

class IsLegacyFitnessCacheImpl(rxPreferences: ContentUpdateSource) : BooleanPrefCache(rxPreferences)
