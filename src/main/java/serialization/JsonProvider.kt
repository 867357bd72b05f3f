package serialization

import kotlinx.serialization.json.Json

/** The app's shared Json configuration: keys a class doesn't know are skipped. */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true }
}
