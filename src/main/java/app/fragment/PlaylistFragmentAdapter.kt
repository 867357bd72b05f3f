package app.fragment

import app.api.input.PlaylistType
import app.scalar.ScalarAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import o00.k_2

/**
 * Reads and writes a PlaylistFragmentImpl by field name; RESPONSE_NAMES order fixes the index each
 * branch of the read loop handles, so reordering the list without renumbering the branches reads
 * fields into the wrong variables.
 */
object PlaylistFragmentAdapter : a<PlaylistFragmentImpl> {
  val RESPONSE_NAMES: List<String> = listOf("created_at", "description", "id", "client_id", "image",
      "items", "title", "type", "updated_at", "new_until")

  override fun e(reader: d_2, customScalarAdapters: i_2):
      PlaylistFragmentImpl {
    var createdAt: k_2? = null
    var description: String? = null
    var id: String? = null
    var clientId: String? = null
    var image: Image? = null
    var items: List<Any?>? = null
    var title: String? = null
    var type: PlaylistType? = null
    var updatedAt: k_2? = null
    var newUntil: k_2? = null

    while (true) {
      // An index outside the list ends the loop and builds the result, so fields absent from the
      // input stay null.
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> createdAt = ScalarAdapter.valueAdapter.e(reader, customScalarAdapters)
        1 -> description = c_2.f.e(reader, customScalarAdapters)
        2 -> id = c_2.a.e(reader, customScalarAdapters)
        3 -> clientId = c_2.f.e(reader, customScalarAdapters)
        // Image and new_until are wrapped by c_2.b and may be null; items is required and read as
        // a list of HashTypeAdapter values.
        4 -> image = c_2.b(c_2.c(ImageAdapter, false)).e(reader, customScalarAdapters)
        5 -> items = c_2.a(c_2.c(HashTypeAdapter, false)).a(reader, customScalarAdapters)
        6 -> title = c_2.a.e(reader, customScalarAdapters)
        7 -> {
          // Unrecognized values fall back to UNKNOWN__
          val rawValue = reader.z()!!
          type = PlaylistType.values().find {
            it.rawValue == rawValue
          } ?: PlaylistType.UNKNOWN__
        }
        8 -> updatedAt = ScalarAdapter.valueAdapter.e(reader, customScalarAdapters)
        9 -> newUntil =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        else -> return PlaylistFragmentImpl(
          createdAt = createdAt!!,
          description = description,
          id = id!!,
          clientId = clientId,
          image = image,
          items = items!!,
          title = title!!,
          type = type!!,
          updatedAt = updatedAt!!,
          newUntil = newUntil
        )
      }
    }
  }

  /**
   * Writes every field in RESPONSE_NAMES order, including nullable ones, so the output can be read
   * back by e.
   */
  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    value: PlaylistFragmentImpl
  ) {
    writer.S0("created_at")
    ScalarAdapter.valueAdapter.b(writer, customScalarAdapters, value.createdAt)

    writer.S0("description")
    c_2.f.b(writer, customScalarAdapters, value.description)

    writer.S0("id")
    c_2.a.b(writer, customScalarAdapters, value.id)

    writer.S0("client_id")
    c_2.f.b(writer, customScalarAdapters, value.clientId)

    writer.S0("image")
    c_2.b(c_2.c(ImageAdapter, false)).b(writer, customScalarAdapters, value.image)

    writer.S0("items")
    c_2.a(c_2.c(HashTypeAdapter, false)).d(writer, customScalarAdapters, value.items)

    writer.S0("title")
    c_2.a.b(writer, customScalarAdapters, value.title)

    writer.S0("type")
    // Type is written as its rawValue, the same string e matches against, so UNKNOWN__ writes its
    // own rawValue back.
    writer.Q(value.type.rawValue)

    writer.S0("updated_at")
    ScalarAdapter.valueAdapter.b(writer, customScalarAdapters, value.updatedAt)

    writer.S0("new_until")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.newUntil)
  }
}
