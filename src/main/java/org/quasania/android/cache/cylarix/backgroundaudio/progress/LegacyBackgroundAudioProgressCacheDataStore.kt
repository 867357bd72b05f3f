/*
 * Opens DataStoreCache on the fixed file "BackgroundAudioProgressCacheDataStore.pb", whatever this
 * class is called, with a serializer defaulting to LegacyBackgroundAudioProgressSerializer; it is
 * the only cache here that passes fileName.
 */
package org.quasania.android.cache.cylarix.backgroundaudio.progress

import android.content.Context
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer
import progress.LegacyBackgroundAudioProgressSerializer

class LegacyBackgroundAudioProgressCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        LegacyBackgroundAudioProgressSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer,
    // Reads the file written under the former BackgroundAudioProgressCacheDataStore name
    fileName = "BackgroundAudioProgressCacheDataStore.pb"
)
