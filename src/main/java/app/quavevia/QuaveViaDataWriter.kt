package app.quavevia

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.serialization.json.Json

class QuaveViaDataWriter(
    private val data: QuaveViaData,
    private val kind: Int
) {
    /**
     * Stores the whole QuaveViaData as one JSON string under a single key, replacing the
     * earlier value; kind does not affect the write.
     */
    public final suspend fun write(scope: Preferences): MutablePreferences {
        return scope.toMutablePreferences().also { edit ->
            val key = QuaveViaParser.WIDGET_DATA_KEY
            val json = Json.encodeToString(QuaveViaData.serializer(), data)
            edit[key] = json
        }
    }
}
