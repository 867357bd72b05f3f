package app.mapper7

import kotlinx.serialization.json.Json
import app.mapper.EntityMapper2
import org.quasania.android.cache.localsettings.UserLocalSettingsCacheModel
import serialization.time.TimeJson

/**
 * Converts between the JSON text and UserLocalSettingsCacheModel using the shared TimeJson
 * configuration.
 */
class UserLocalSettingsJsonMapper : EntityMapper2 {
    val json: Json = TimeJson.json

    // Unparseable JSON fails the read (the mapper's result is non-null)
    override fun toEntity(model: Any): Any {
        // Throws ClassCastException for a non-String argument.
        model as String
        return json.decodeFromString(
            string = model,
            deserializer = UserLocalSettingsCacheModel.serializer(),
        )
    }

    // Encoding failures yield an empty string
    override fun toModel(entity: Any): Any {
        entity as UserLocalSettingsCacheModel

        // A blank result means encoding failed, so callers cannot tell that apart from having
        // nothing to store.
        return runCatching {
            json.encodeToString(
                value = entity,
                serializer = UserLocalSettingsCacheModel.serializer(),
            )
        }.getOrDefault("")
    }
}
