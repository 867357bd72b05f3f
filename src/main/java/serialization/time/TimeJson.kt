package serialization.time

import kotlinx.datetime.Instant
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual

/**
 * The Json configuration shared by the stored settings: instants are ISO-8601 strings
 * ([InstantSerializer]), and keys this version doesn't know are skipped.
 */
object TimeJson {
    val json: Json = Json {
        ignoreUnknownKeys = true
        serializersModule = SerializersModule { contextual(Instant::class, InstantSerializer) }
    }
}
