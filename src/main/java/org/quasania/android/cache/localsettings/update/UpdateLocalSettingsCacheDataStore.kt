/*
 * Builds a DataStoreCache from the given Context and a Serializer. The serializer defaults to
 * UpdateSettingsSerializer.default when callers omit it.
 */
package org.quasania.android.cache.localsettings.update

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import updatesettings.UpdateSettingsSerializer

class UpdateLocalSettingsCacheDataStore(
  context: Context,
  serializer: Serializer<Any> = UpdateSettingsSerializer.default,
) : DataStoreCache(context, serializer)
