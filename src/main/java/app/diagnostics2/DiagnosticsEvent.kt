/*
 * Serializes one diagnostics event to a JSON object with its name, time and, if present, its
 * properties converted by PresentationUtils.toJsonValue.
 */
package app.diagnostics2

import presentation.PresentationUtils
import org.json.JSONObject

data class DiagnosticsEvent(
    @JvmField val eventName: String,
    @JvmField val time: Double,
    @JvmField val eventProperties: Map<String, Any?>?
) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("event_name", eventName)
        json.put("time", time)
        // A null map omits event_properties, while an empty map still writes an empty object.
        eventProperties?.let {
            val propertiesJson = JSONObject()
            for ((key, value) in it) {
                val jsonValue = PresentationUtils.toJsonValue(value)
                propertiesJson.put(key, jsonValue)
            }
            json.put("event_properties", propertiesJson)
        }
        return json
    }
}
