/*
 * Declares a proto-backed DataStore cache for RecommendationPreferencesCacheModel; every behaviour
 * comes from ProtoCacheDataStore, and RecommendationPreferencesSerializer is used unless another
 * serializer is passed.
 */
package org.quasania.android.cache.recommendation

import android.content.Context
import androidx.datastore.core.Serializer
import cachemodels.RecommendationPreferencesCacheModel
import datastore.ProtoCacheDataStore
import recommendationcache.RecommendationPreferencesSerializer

class RecommendationPreferencesCacheDataStore(
    context: Context,
    serializer: Serializer<RecommendationPreferencesCacheModel> = RecommendationPreferencesSerializer,
) : ProtoCacheDataStore<RecommendationPreferencesCacheModel>(context, serializer) {

}
