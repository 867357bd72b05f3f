package org.quasania.android.cache.invite.course

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import app.serial.model.ModelDefaults

/**
 * Defaults to ModelDefaults as the serializer; override it through the constructor parameter.
 */
class CourseInviteCacheDataStore(context: Context, serializer: DataStoreSerializer = ModelDefaults) : DataStoreCache(context, serializer)
