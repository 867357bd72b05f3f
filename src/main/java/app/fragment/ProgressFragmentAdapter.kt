package app.fragment

import app.api.input.ProgressType
import app.media.MediaUtils
import app.scalar.ScalarAdapter
import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import o00.k_2

/**
 * Reads and writes Progress; the index order of RESPONSE_NAMES must match the branches in e.
 */
object ProgressFragmentAdapter : a<Progress> {
  val RESPONSE_NAMES: List<String> = listOf("hash", "is_finished", "bookmarked_at", "is_bookmark",
      "last_finished_at", "last_played_at", "position_seconds", "custom_name", "type")

  override fun e(reader: d_2, customScalarAdapters: i_2):
      Progress {
    var hash: String? = null
    var isFinished: Boolean? = null
    var bookmarkedAt: k_2? = null
    var bookmarked: Boolean? = null
    var lastFinishedAt: k_2? = null
    var lastPlayedAt: k_2? = null
    var positionSeconds: Int? = null
    var customName: String? = null
    var type: ProgressType? = null

    loop@
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> hash = c_2.a.e(reader, customScalarAdapters)
        1 -> isFinished = c_2.d.e(reader, customScalarAdapters)
        2 -> bookmarkedAt =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        3 -> bookmarked = c_2.d.e(reader, customScalarAdapters)
        4 -> lastFinishedAt =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        5 -> lastPlayedAt =
            c_2.b(ScalarAdapter.valueAdapter).e(reader, customScalarAdapters)
        6 -> positionSeconds = c_2.h.e(reader, customScalarAdapters)
        7 -> customName = c_2.f.e(reader, customScalarAdapters)
        // Type is mapped through MediaUtils.toMediaType instead of a rawValue lookup, and written
        // back with serverValue, so both sides must agree on the same strings.
        8 -> type = MediaUtils.toMediaType(reader.z()!!)
        else -> break@loop
      }
    }
    // Hash, is_finished, is_bookmark and type are required and throw if absent; the timestamps,
    // position and custom name may stay null.
    return Progress(
      hash = hash!!,
      isFinished = isFinished!!,
      bookmarkedAt = bookmarkedAt,
      bookmarked = bookmarked!!,
      lastFinishedAt = lastFinishedAt,
      lastPlayedAt = lastPlayedAt,
      positionSeconds = positionSeconds,
      customName = customName,
      type = type!!
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    value: Progress
  ) {
    writer.S0("hash")
    c_2.a.b(writer, customScalarAdapters, value.hash)

    writer.S0("is_finished")
    c_2.d.b(writer, customScalarAdapters, value.isFinished)

    writer.S0("bookmarked_at")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.bookmarkedAt)

    // The Kotlin field bookmarked is keyed as is_bookmark on the wire.
    writer.S0("is_bookmark")
    c_2.d.b(writer, customScalarAdapters, value.bookmarked)

    writer.S0("last_finished_at")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.lastFinishedAt)

    writer.S0("last_played_at")
    c_2.b(ScalarAdapter.valueAdapter).b(writer, customScalarAdapters, value.lastPlayedAt)

    writer.S0("position_seconds")
    c_2.h.b(writer, customScalarAdapters, value.positionSeconds)

    writer.S0("custom_name")
    c_2.f.b(writer, customScalarAdapters, value.customName)

    writer.S0("type")
    writer.Q(value.type.serverValue)
  }
}
