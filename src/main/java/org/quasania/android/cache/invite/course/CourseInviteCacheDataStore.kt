/*
 * Persists data with a DataStoreCache through a Serializer<Any>, ModelDefaults.defaultSerializer
 * by default; callers may pass another serializer.
 */
package org.quasania.android.cache.invite.course

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import app.serial.model.ModelDefaults

class CourseInviteCacheDataStore(context: Context, serializer: Serializer<Any> = ModelDefaults.defaultSerializer) : DataStoreCache(context, serializer)
