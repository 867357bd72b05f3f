/*
 * Builds the JSON text of a diagnostics upload from four optional sections: tags, counters,
 * histograms and events. A null section is left out of the output, while an empty one is written
 * as an empty object or array. Events are serialized by DiagnosticsEvent.toJson.
 */
package app.diagnostics2

import org.json.JSONArray
import org.json.JSONObject

data class DiagnosticsPayload(
    @JvmField val tags: Map<String, String>?,
    @JvmField val counters: Map<String, Number>?,
    @JvmField val histograms: LinkedHashMap<String, ContentKindMapping>?,
    @JvmField val events: List<DiagnosticsEvent>?
) {
    fun toJson(): String {
        val json = JSONObject()

        if (tags != null) {
            val tagsJson = JSONObject()
            for ((key, value) in tags) {
                tagsJson.put(key, value)
            }
            json.put("tags", tagsJson)
        }

        if (counters != null) {
            val countersJson = JSONObject()
            for ((key, value) in counters) {
                // Counters are truncated to whole numbers, so 2.9 is sent as 2.
                countersJson.put(key, value.toLong())
            }
            json.put("counters", countersJson)
        }

        // The key written is the singular histogram, and each entry carries count, min, max and
        // avg read from its ContentKindMapping.
        if (histograms != null) {
            val histogramsJson = JSONObject()
            for ((key, value) in histograms) {
                val histogramData = JSONObject()
                histogramData.put("count", value.count)
                histogramData.put("min", value.min)
                histogramData.put("max", value.max)
                histogramData.put("avg", value.avg)
                histogramsJson.put(key, histogramData)
            }
            json.put("histogram", histogramsJson)
        }

        if (events != null) {
            val eventsJsonArray = JSONArray()
            for (event in events) {
                eventsJsonArray.put(event.toJson())
            }
            json.put("events", eventsJsonArray)
        }

        return json.toString()
    }
}
