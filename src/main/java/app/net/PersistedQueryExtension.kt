package app.net

import androidx.compose.ui.graphics.GraphicsLayerScope
import com.apollographql.apollo3.api.json.JsonWriter

// Mode 0 writes the persisted-query extension (payload is the hash) when the flag is set;
// any other mode sets the layer's clip (payload is the condition supplier).
class PersistedQueryExtension(
    private val flag: Boolean,
    private val payload: Any?,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * The payload casts are unchecked; a wrong payload type fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?) {
        when (mode) {
            0 -> {
                val writer = target as JsonWriter
                // With the flag off, nothing is written, not even the "extensions" name.
                if (flag) {
                    writer.name("extensions")
                    val hash = payload as String
                    writer.beginObject()
                    writer.name("persistedQuery")
                    writer.beginObject()
                    // The version is always 1; only the hash varies.
                    writer.name("version").value(1)
                    writer.name("sha256Hash").value(hash)
                    writer.endObject()
                    writer.endObject()
                }
            }
            else -> {
                (target as GraphicsLayerScope).clip = !flag && (payload as () -> Boolean)()
            }
        }
    }

}
