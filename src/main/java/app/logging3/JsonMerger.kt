/*
 * Exposes read-only views over private field collections alongside two flags, and offers a
 * recursive merge of nested string-keyed maps.
 */
package app.logging3

class JsonMerger {

    private val mutableFields = mutableMapOf<String, Any>()
    val fields: Map<String, Any> = mutableFields
    private val mutableFieldNames = mutableSetOf<String>()
    val fieldNames: Set<String> = mutableFieldNames

    var changed = false

    var enabled = true

    companion object {
        /** Merge nested maps together. This ensures that keys with object maps don't get clobbered by the passed in one. */
        fun mergeInto(destination: MutableMap<String, Any?>, map: Map<String, Any?>)  {
            map.forEach { (key, mapValue) ->
                if (destination.containsKey(key) && destination[key] is MutableMap<*, *>) {
                    val destinationValue = destination[key] as MutableMap<String, Any?>
                    val mapValueAsMap = mapValue as? Map<String, Any?> ?: error("'$key' is an object in destination but not in map")
                    mergeInto(destinationValue, mapValueAsMap)
                } else {
                    destination[key] = mapValue
                }
            }
        }
    }

}
