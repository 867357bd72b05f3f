/*
 * Binds DataStoreCache to MyListPreferencesSerializer by default; that androidx Serializer decides
 * how the stored value is read and written.
 */
package org.quasania.android.cache.mylistpreferences

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import mylistprefs.MyListPreferencesSerializer

class MyListPreferencesCacheDataStore(
    context: Context,
    serializer: Serializer<Any> = MyListPreferencesSerializer,
) : DataStoreCache(context, serializer)
