/*
 * Immutable record grouping two audio values, a daily-queue flag and an optional tag list.
 */
package app.fragment

data class DailyAudiosFragment(
    val id: String,
    val dailyQueue: Boolean,
    val audio1: Audio1,
    val audio2: Audio2Fragment,
    val tagsInfo: List<TagsInfo>?,
) {
  /**
   * Labels are printed in snake_case.
   */
  override fun toString(): String =
      "DailyAudiosFragment(id=$id, daily_queue=$dailyQueue, audio1=$audio1, audio2=$audio2, " +
          "tags_info=$tagsInfo)"
}
