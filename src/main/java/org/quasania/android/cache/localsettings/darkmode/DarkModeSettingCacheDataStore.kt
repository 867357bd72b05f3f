/*
 * Builds a DataStoreCache from the given Context and a Serializer. The serializer defaults to
 * DarkModeSettingSerializer.default when callers omit it.
 */
package org.quasania.android.cache.localsettings.darkmode

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import darkmode.DarkModeSettingSerializer

class DarkModeSettingCacheDataStore(
  context: Context,
  serializer: Serializer<Any> = DarkModeSettingSerializer.default,
) : DataStoreCache(context, serializer)
