/*
 * Builds a ProgramFragment from a JSON object through the companion function parseContent. The
 * abstract class adds no members to Adapter<ProgramFragment>, so concrete subclasses supply toJson
 * and fromJson and can delegate reading to parseContent. parseContent walks the object's keys once
 * and stores each value in a local by its index in RESPONSE_NAMES. It then checks the required
 * fields and builds the result. Enums are matched by raw string, dates go through
 * ScalarAdapter.valueAdapter, and nested objects go to other fragment adapters.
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
import app.api.input.Category
import app.api.input.Interval
import app.api.input.ItemType
import app.scalar.ScalarAdapter
import kotlinx.datetime.Instant

abstract class ContentResponseAdapter : Adapter<ProgramFragment> {
  companion object {
    /**
     * The when branches in parseContent follow these positions. For example, "summary_title" is at
     * index 5, so a result of 5 stores into summaryTitle. Inserting a name shifts every later
     * branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "title",
        "subtitle",
        "description",
        "summary",
        "summary_title",
        "label",
        "label_until",
        "is_new_until",
        "publish_date",
        "auto_play",
        "category",
        "type",
        "interval",
        "image",
        "completion_screen",
        "persons_info",
        "parts"
    )


    /**
     * Reads names straight from the reader without opening an object, so the reader must already
     * be positioned inside the program object.
     */
    fun parseContent(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
        ): ProgramFragment {
      var id: String? = null
      var title: String? = null
      var subtitle: String? = null
      var description: String? = null
      var summary: String? = null
      var summaryTitle: String? = null
      var label: String? = null
      var labelUntil: Instant? = null
      var isNewUntil: Instant? = null
      var publishDate: Instant? = null
      var autoPlay: Boolean? = null
      var category: Category? = null
      var type: ItemType? = null
      var interval: Interval? = null
      var image: Image5? = null
      var completionScreen: CompletionScreen? = null
      var personsInfo: List<PersonsInfo>? = null
      var parts: List<Any?>? = null
      // Keys may arrive in any order, and a key seen twice keeps its last value. The loop stops at
      // the first selectName result that has no branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> subtitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> summaryTitle = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> labelUntil = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
          8 -> isNewUntil = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
          9 -> publishDate = NullableAdapter(ScalarAdapter.valueAdapter).fromJson(reader, customScalarAdapters)
          10 -> autoPlay = BooleanAdapter.fromJson(reader, customScalarAdapters)
          11 -> {
            // If nextString yields null, the `!!` throws instead of falling back to UNKNOWN__.
            // Each read scans values() linearly.
            val rawValue = reader.nextString()!!
            // Values the client does not know map to UNKNOWN__
            category = Category.values().firstOrNull { it.rawValue == rawValue } ?: Category.UNKNOWN__
          }
          12 -> {
            val rawValue = reader.nextString()!!
            type = ItemType.values().firstOrNull { it.rawValue == rawValue } ?: ItemType.UNKNOWN__
          }
          13 -> {
            val rawValue = reader.nextString()!!
            interval = Interval.values().firstOrNull { it.rawValue == rawValue } ?: Interval.UNKNOWN__
          }
          // image and completion_screen use ObjectAdapter with the buffered flag set to true,
          // unlike the list elements below.
          14 -> image = NullableAdapter(ObjectAdapter(TypenameAdapter, true)).fromJson(reader, customScalarAdapters)
          15 -> completionScreen = NullableAdapter(ObjectAdapter(CompletionScreenAdapter, true)).fromJson(reader, customScalarAdapters)
          // Each persons_info element is read by PersonRefAdapter into a PersonsInfo. A JSON null
          // for the whole list gives null, not an empty list.
          16 -> personsInfo = NullableAdapter(ListAdapter(ObjectAdapter(PersonRefAdapter, false))).fromJson(reader, customScalarAdapters)
          17 -> parts = NullableAdapter(ListAdapter(ObjectAdapter(PartAdapter, false))).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Six fields are required: id, title, auto_play, category, type and interval. An absent one
      // makes its `!!` throw NullPointerException, and the other twelve default to null.
      return ProgramFragment(id = id!!, title = title!!, subtitle = subtitle, description = description,
          summary = summary, summary_title = summaryTitle, label = label, label_until = labelUntil,
          is_new_until = isNewUntil, publish_date = publishDate, auto_play = autoPlay!!, category = category!!,
          type = type!!, interval = interval!!, image = image, completion_screen = completionScreen,
          persons_info = personsInfo, parts = parts)}
  }
}
