package media.merge

import kotlinx.serialization.json.Json

/** The JSON format of the extras (MediaMetadataExtras) that media items carry. */
object MediaItemUtils {
    val json: Json = Json { ignoreUnknownKeys = true }
}
