/*
 * Result event carrying one SleepExperience, compared by value as a data class.
 */
package app.sleep.experience

data class ExperienceSelected(val sleepExperience: SleepExperience) : ResultEvent()
