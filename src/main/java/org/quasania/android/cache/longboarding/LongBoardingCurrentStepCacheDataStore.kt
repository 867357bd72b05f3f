/*
 * Builds a DataStoreCache from the given Context and a Serializer. The serializer defaults to
 * LevelOfExperienceSerializer.levelOfExperienceSerializer when callers omit it.
 */
package org.quasania.android.cache.longboarding

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.onboarding4.LevelOfExperienceSerializer

class LongBoardingCurrentStepCacheDataStore(
  context: Context,
  serializer: Serializer<Any> = LevelOfExperienceSerializer.levelOfExperienceSerializer
) : DataStoreCache(context, serializer)
