/*
 * Reads and writes a ProgramWrapper, whose JSON object holds __typename next to the program
 * fragment's fields. fromJson takes __typename, rewinds, and passes the same object to
 * ContentResponseAdapter.parseContent. toJson writes each fragment field itself, so a field added
 * to the program fragment is not written until it is listed here.
 */
package app.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.scalar.ScalarAdapter

object MediaItemAdapter : Adapter<ProgramWrapper> {
  val FIELD_NAMES = listOf(
    "__typename"
  )

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProgramWrapper {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The first pass has already moved through the object. rewind() returns to its start so that
    // parseContent sees every field.
    reader.rewind()
    val programFragment = ContentResponseAdapter.parseContent(reader, customScalarAdapters)

    return ProgramWrapper(
      __typename = __typename!!,
      programFragment = programFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramWrapper,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ContentResponseAdapter.RESPONSE_NAMES
    // From here on, value is the program fragment and shadows the ProgramWrapper parameter. Each
    // field below goes flat into the wrapper's object.
    val value = value.programFragment
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)

    writer.name("subtitle")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("summary")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)

    writer.name("summary_title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary_title)

    writer.name("label")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

    // label_until, is_new_until and publish_date all go through ScalarAdapter.valueAdapter, and
    // NullableAdapter writes JSON null when a value is null.
    writer.name("label_until")
    NullableAdapter(ScalarAdapter.valueAdapter)
        .toJson(writer, customScalarAdapters, value.label_until)

    writer.name("is_new_until")
    NullableAdapter(ScalarAdapter.valueAdapter)
        .toJson(writer, customScalarAdapters, value.is_new_until)

    writer.name("publish_date")
    NullableAdapter(ScalarAdapter.valueAdapter)
        .toJson(writer, customScalarAdapters, value.publish_date)

    writer.name("auto_play")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.auto_play)

    // category, type and interval are written as their rawValue strings with no adapter, so each
    // one must be non-null.
    writer.name("category")
    writer.value(value.category.rawValue)

    writer.name("type")
    writer.value(value.type.rawValue)

    writer.name("interval")
    writer.value(value.interval.rawValue)

    writer.name("image")
    NullableAdapter(ObjectAdapter(TypenameAdapter, true)).toJson(writer, customScalarAdapters,
        value.image)

    writer.name("completion_screen")
    // ObjectAdapter opens the object, and CompletionScreenAdapter writes its own __typename and
    // fragment fields inside it.
    NullableAdapter(ObjectAdapter(CompletionScreenAdapter, true)).toJson(writer,
        customScalarAdapters, value.completion_screen)

    writer.name("persons_info")
    // A null persons_info or parts list is written as null. Otherwise each entry is written in
    // list order as an unbuffered object.
    NullableAdapter(ListAdapter(ObjectAdapter(PersonRefAdapter,
        false))).toJson(writer, customScalarAdapters, value.persons_info)

    writer.name("parts")
    NullableAdapter(ListAdapter(ObjectAdapter(PartAdapter,
        false))).toJson(writer, customScalarAdapters, value.parts as List<Part>?)
  }
}
