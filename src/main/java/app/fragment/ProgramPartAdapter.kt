package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

public object ProgramPartAdapter : a<ProgramUnit> {
  /**
   * Reads the fields in any order by index into RESPONSE_NAMES and returns once the reader reports
   * no more known names.
   */
  public override fun e(reader: d_2, customScalarAdapters: i_2): ProgramUnit {
    var id: String? = null
    var programPartId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var position: Int? = null
    var completionScreen: CompletionScreen? = null
    var items: List<PositionedItem>? = null

    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> id = c_2.a.e(reader, customScalarAdapters) as String?
        1 -> programPartId = c_2.a.e(reader, customScalarAdapters) as String?
        2 -> title = c_2.a.e(reader, customScalarAdapters) as String?
        3 -> subtitle = c_2.f.e(reader, customScalarAdapters) as String?
        4 -> description = c_2.f.e(reader, customScalarAdapters) as String?
        5 -> position = c_2.b.e(reader, customScalarAdapters) as Int?
        6 -> completionScreen = c_2.b(c_2.c(ThumbnailAdapter, true)).e(reader,
            customScalarAdapters) as CompletionScreen?
        7 -> items = c_2.a(c_2.c(PositionedItemAdapter, false)).a(reader, customScalarAdapters)
        else -> {
          // id, programPartId, title, position and items are required; any of them missing throws
          // here rather than yielding a half-filled unit.
          return ProgramUnit(
              id = id!!,
              programPartId = programPartId!!,
              title = title!!,
              subtitle = subtitle,
              description = description,
              position = position!!,
              completionScreen = completionScreen,
              items = items!!
          )
        }
      }
    }
  }

  public override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: ProgramUnit,
  ) {
    writer.S0("id")
    val stringAdapter = c_2.a
    stringAdapter.b(writer, customScalarAdapters, value.id)
    writer.S0("program_part_id")
    stringAdapter.b(writer, customScalarAdapters, value.programPartId)
    writer.S0("title")
    stringAdapter.b(writer, customScalarAdapters, value.title)
    writer.S0("subtitle")
    val nullableStringAdapter = c_2.f
    nullableStringAdapter.b(writer, customScalarAdapters, value.subtitle)
    writer.S0("description")
    nullableStringAdapter.b(writer, customScalarAdapters, value.description)
    writer.S0("position")
    c_2.b.b(writer, customScalarAdapters, value.position)
    writer.S0("completion_screen")
    c_2.b(c_2.c(ThumbnailAdapter, true)).b(writer, customScalarAdapters, value.completionScreen)
    writer.S0("items")
    // The written key order follows RESPONSE_NAMES, so the output reads back field for field
    // through e.
    c_2.a(c_2.c(PositionedItemAdapter, false)).d(writer, customScalarAdapters, value.items)
  }

  /**
   * Index positions here match the branches in e; inserting or reordering a name shifts every
   * branch after it.
   */
  public val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "program_part_id",
      "title",
      "subtitle",
      "description",
      "position",
      "completion_screen",
      "items",
  )
}
