/*
 * Converts an Item3 to and from a JSON object with the keys id, hash, position and type. toJson
 * writes the four fields in that fixed order, with type as its raw string. fromJson reads them in
 * any order into nullable locals, stops once selectName returns an index outside the keys, and
 * then requires all four.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.input.ItemType as ItemType2

object PositionedItemAdapter : Adapter<Item3> {
    /**
     * selectName returns a position in this list, so the when branches 0 to 3 depend on this
     * order.
     */
    val keys = listOf("id", "hash", "position", "type")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item3) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("hash")
        StringAdapter.toJson(writer, customScalarAdapters, value.hash)
        writer.name("position")
        IntAdapter.toJson(writer, customScalarAdapters, value.position)
        writer.name("type")
        writer.value(value.type.rawValue)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item3 {
        var id: String? = null
        var hash: String? = null
        var position: Int? = null
        var type: ItemType2? = null
        chooseType@ while (true) {
            val __type = reader.selectName(keys)
            when (__type) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                1 -> {
                    hash = StringAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                2 -> {
                    position = IntAdapter.fromJson(reader, customScalarAdapters)
                    continue@chooseType
                }
                3 -> {
                    val rawValue = reader.nextString()!!
                    // A raw value matching no ItemType2 entry becomes UNKNOWN__, while a JSON null
                    // here makes the !! on nextString throw.
                    type = ItemType2.values().find { it.rawValue == rawValue } ?: ItemType2.UNKNOWN__
                    continue@chooseType
                }
                else -> break@chooseType
            }
        }
        // Every field is required: a missing id, hash, position or type makes the matching !!
        // throw.
        return Item3(id!!, hash!!, position!!, type!!)
    }
}
