/*
 * Builds a DataStoreCache from the given Context and a Serializer. The serializer defaults to
 * PlanSerializer.planSerializer when callers omit it.
 */
package org.quasania.android.cache.longboarding

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.onboarding4.PlanSerializer

class LongBoardingPreferencesCacheDataStore(
  context: Context,
  serializer: Serializer<Any> = PlanSerializer.planSerializer
) : DataStoreCache(context, serializer)
