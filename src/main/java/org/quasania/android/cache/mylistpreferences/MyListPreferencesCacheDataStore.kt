package org.quasania.android.cache.mylistpreferences

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import mylistprefs.MyListPreferencesSerializer

/**
 * DataStore cache whose default serializer is MyListPreferencesSerializer; callers may pass
 * another serializer.
 */
class MyListPreferencesCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer = MyListPreferencesSerializer,
) : DataStoreCache(context, serializer)
