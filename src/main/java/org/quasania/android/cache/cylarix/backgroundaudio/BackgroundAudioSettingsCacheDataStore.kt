/*
 * Wraps DataStoreCache with the given context and a serializer that defaults to
 * BackgroundAudioSettingsSerializer; since no file name is passed, DataStoreCache's default
 * applies.
 */
package org.quasania.android.cache.cylarix.backgroundaudio

import android.content.Context
import backgroundaudio.BackgroundAudioSettingsSerializer
import app.cache3.DataStoreCache
import androidx.datastore.core.Serializer

class BackgroundAudioSettingsCacheDataStore(
    context: Context,
    serializer: Serializer<Any> =
        BackgroundAudioSettingsSerializer
) : DataStoreCache(
    context = context,
    serializer = serializer
)
