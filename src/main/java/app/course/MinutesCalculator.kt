/*
 * Turns a loaded pack, course list or playlist into a download warning sized by what is not yet
 * downloaded. The mode fixed in the constructor decides which of the three input shapes invoke
 * casts to, so the caller must pair the mode with the matching stream element. Each branch sums
 * the millisecond durations of entries not yet downloaded, converts the total to whole minutes and
 * hands that to the mapper.
 */
package app.course

import app.category.PackModel
import contentinfo.ContentItem
import app.util.optional.Empty
import app.util.optional.Optional
import course2.CourseModel
import java.util.concurrent.TimeUnit

// mode 0: optional pack, 1: list of courses, else: optional playlist.
// Maps the total duration of the not yet downloaded courses to a download warning.
class MinutesCalculator(private val mapper: GetDownloadInfoUseCase, private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (mode) {
            0 -> {
                val packOpt = input as Optional<PackModel>
                // An Empty optional yields a default DownloadSizeResult without calling the
                // mapper.
                when (packOpt) {
                    is Empty<*> -> DownloadSizeResult()
                    else -> {
                        val pack: PackModel = packOpt.value
                        val notDownloadedCourses = pack.courses.filter { !it.isDownloaded }
                        var totalDurationInMiliseconds = 0L
                        notDownloadedCourses.forEach { totalDurationInMiliseconds += it.duration }
                        // toMinutes truncates. For example, 150,000 ms plus 30,000 ms is 180,000
                        // ms, or 3 minutes, while 179,999 ms gives 2.
                        val totalDurationInMinutes = TimeUnit.MILLISECONDS.toMinutes(totalDurationInMiliseconds)
                        mapper.toDownloadWarning(totalDurationInMinutes)
                    }
                }
            }
            1 -> {
                val courses = input as List<CourseModel>
                val notDownloadedCourses = courses.filter { !it.isDownloaded }
                var totalDurationInMiliseconds = 0L
                notDownloadedCourses.forEach { totalDurationInMiliseconds += it.duration }
                val totalDurationInMinutes = TimeUnit.MILLISECONDS.toMinutes(totalDurationInMiliseconds)
                mapper.toDownloadWarning(totalDurationInMinutes)
            }
            else -> {
                val playlistOpt = input as Optional<ContentItem>
                when (playlistOpt) {
                    is Empty<*> -> DownloadSizeResult()
                    else -> {
                        val playlist: ContentItem = playlistOpt.value
                        val notDownloadedItems = playlist.items.filter { !it.isDownloaded }
                        var totalDurationInMiliseconds = 0L
                        // Each playlist entry's own isDownloaded flag decides whether it is
                        // counted, but the duration added comes from its course.
                        notDownloadedItems.forEach { totalDurationInMiliseconds += it.course.duration }
                        val totalDurationInMinutes = TimeUnit.MILLISECONDS.toMinutes(totalDurationInMiliseconds)
                        mapper.toDownloadWarning(totalDurationInMinutes)
                    }
                }
            }
        }
    }
}
