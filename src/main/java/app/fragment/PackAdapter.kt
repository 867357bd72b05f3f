/*
 * Reads and writes `PacksInfo` JSON with two fields: `pack_hash`, a required string, and
 * `is_primary_pack`, a nullable boolean. `fromJson` collects whichever of the two names appear, in
 * any order, and builds the object once the name loop ends. `toJson` always writes both names and
 * emits null when there is no primary flag.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter


public object PackAdapter : Adapter<PacksInfo> {
  private val RESPONSE_NAMES: List<String> = listOf("pack_hash", "is_primary_pack")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PacksInfo {
    var packHash_1: String? = null
    var isPrimaryPack_1: Boolean? = null

    // Each known name is matched by its index in `RESPONSE_NAMES`: 0 for `pack_hash` and 1 for
    // `is_primary_pack`. Any other result leaves the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> packHash_1 = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isPrimaryPack_1 =
            NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // `pack_hash` must have been read, or `!!` throws. `is_primary_pack` stays null when it is
    // absent or null in the JSON.
    return PacksInfo(
      pack_hash = packHash_1!!,
      is_primary_pack = isPrimaryPack_1
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PacksInfo,
  ) {
    writer.name("pack_hash")
    StringAdapter.toJson(writer, customScalarAdapters, value.pack_hash)
    writer.name("is_primary_pack")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.is_primary_pack)
  }
}
