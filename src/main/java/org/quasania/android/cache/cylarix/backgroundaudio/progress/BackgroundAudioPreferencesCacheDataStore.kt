package org.quasania.android.cache.cylarix.backgroundaudio.progress

import android.content.Context
import app.cache3.DataStoreCache
import app.coroutine2.DataStoreSerializer
import progress.BackgroundAudioPreferencesSerializer

/**
 * DataStore cache for BackgroundAudioPreferencesModel. The default serializer is
 * BackgroundAudioPreferencesSerializer, and it can be swapped. It passes no file name, unlike the
 * legacy progress store.
 */
class BackgroundAudioPreferencesCacheDataStore(
    context: Context,
    serializer: DataStoreSerializer<BackgroundAudioPreferencesModel> =
        BackgroundAudioPreferencesSerializer
) : DataStoreCache<BackgroundAudioPreferencesModel>(
    context = context,
    serializer = serializer
)
