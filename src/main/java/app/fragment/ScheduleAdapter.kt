package app.fragment

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2

object ScheduleAdapter : a<MomentsSchedule> {
  /**
   * Indices 0 to 2 match the when branches in e().
   */
  val RESPONSE_NAMES: List<String> = listOf(
      "is_active",
      "start_time_local",
      "end_time_local"
  )


  override fun b(
    writer: e_2,
    customScalarAdapters: i_2,
    `value`: MomentsSchedule
  ) {
    writer.S0("is_active")
    // is_active is written and read through c_2.i, the same adapter in both directions.
    c_2.i.b(writer, customScalarAdapters, value.isActive)
    writer.S0("start_time_local")
    c_2.f.b(writer, customScalarAdapters, value.startTimeLocal)
    writer.S0("end_time_local")
    c_2.f.b(writer, customScalarAdapters, value.endTimeLocal)
  }

  override fun e(reader: d_2,
      customScalarAdapters: i_2): MomentsSchedule {
    var isActive: Boolean? = null
    var startTimeLocal: String? = null
    var endTimeLocal: String? = null
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> isActive = c_2.i.e(reader, customScalarAdapters)
        1 -> startTimeLocal = c_2.f.e(reader, customScalarAdapters)
        2 -> endTimeLocal = c_2.f.e(reader, customScalarAdapters)
        else -> break
      }
    }
    // Every field is optional here. A missing key leaves null rather than throwing.
    return MomentsSchedule(isActive = isActive, startTimeLocal = startTimeLocal, endTimeLocal =
        endTimeLocal)}
}
