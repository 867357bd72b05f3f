/*
 * Configures DataStoreCache with the context and a serializer that defaults to
 * BackgroundAudioPreferencesSerializer and can be replaced by callers; the file name is left to
 * DataStoreCache's default.
 */
package org.quasania.android.cache.cylarix.backgroundaudio.progress

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import progress.BackgroundAudioPreferencesSerializer

class BackgroundAudioPreferencesCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        BackgroundAudioPreferencesSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
