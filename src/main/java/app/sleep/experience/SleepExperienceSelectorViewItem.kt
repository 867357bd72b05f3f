/*
 * View item listing sleep experiences, defaulting to SleepExperience.all.
 */
package app.sleep.experience

data class SleepExperienceSelectorViewItem(
  val experiences: List<SleepExperience> = SleepExperience.all,
)
