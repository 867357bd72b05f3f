/*
 * Pairs a __typename with a DailyAudiosFragment, and toString prints it as Daily_audio.
 */
package app.fragment

data class DailyAudio(
  val __typename: String,
  val dailyAudiosFragment: DailyAudiosFragment
) {
  override fun toString(): String =
    "Daily_audio(__typename=" + __typename + ", dailyAudiosFragment=" + dailyAudiosFragment + ")"
}
