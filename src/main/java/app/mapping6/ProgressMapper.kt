/*
 * Summarises a list of bookmarked items into a ContentProgress: a sessions label, a completion
 * fraction and a status. map casts its input and passes it to toProgress. toProgress counts
 * unfinished items and decides whether the list counts as started. It then sums durations and
 * progress in milliseconds.
 */
package app.mapping6

import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.bookmark2.CourseItem
import app.bookmark2.TimeContentModel
import app.resources2.ResourceReader
import kotlin.NoWhenBranchMatchedException as ExhaustiveError
import app.mapper.Mapper
import org.quasania.android.R
import pack.ContentLabel

public class ProgressMapper(
    private val stringProvider: ResourceReader
) : Mapper<Any, Any> {
    public override fun map(obj: Any): Any {
        return toProgress(obj as List<BookmarkedItem>)
    }

    public override fun reverseMap(obj: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    public fun toProgress(model: List<BookmarkedItem>): ContentProgress {
        val unfinishedCount = model.count { item -> !item.isFinished() }
        // Only CourseItem, ClipWithCourse and TimeContentModel are handled; any other subtype
        // throws NoWhenBranchMatchedException.
        val hasStartedContent = model.any { item ->
            when (item) {
                is CourseItem -> item.courseModel.playbackPositionInMillis > 0L
                is ClipWithCourse -> item.clipModel.finishedAt > 0L
                is TimeContentModel -> false
                else -> throw ExhaustiveError()
            }
        }

        // The list counts as not started only when no item shows playback and none is finished.
        val isStarted = if (!hasStartedContent && unfinishedCount == model.size) {
            false
        } else {
            true
        }

        // With 4 items and 1 unfinished, a started list reads as 1 left; a finished or unstarted
        // list shows the total of 4.
        val progressText: String = when {
            unfinishedCount == 0 -> stringProvider.getPluralString(
                R.plurals.sessions_count,
                model.size,
                model.size
            )
            isStarted -> stringProvider.getPluralString(
                R.plurals.sessions_left,
                unfinishedCount,
                unfinishedCount
            )
            else -> stringProvider.getPluralString(
                R.plurals.sessions_count,
                model.size,
                model.size
            )
        }

        val totalDuration = model.sumOf { it.duration() }
        val startedItems = model.filter { it.progressMillis() > 0L || it.isFinished() }
        val elapsedProgress = startedItems.sumOf { item ->
            if (item.isFinished()) item.duration() else item.progressMillis()
        }

        // Integer division truncates: 1500 of 4000 ms gives 37, returned as 0.37 after the
        // division by 100. Finished items count at full duration.
        val progressPercent = if (totalDuration == 0L) {
            0f
        } else {
            (elapsedProgress * 100 / totalDuration).toFloat()
        }

        val status = when {
            // An empty list is checked first, so it reads NotStarted although its unfinished count
            // is 0.
            model.isEmpty() -> ContentLabel.NotStarted
            unfinishedCount == 0 -> ContentLabel.Finished
            isStarted -> ContentLabel.InProgress
            else -> ContentLabel.NotStarted
        }

        return ContentProgress(
            progressText,
            progressPercent / 100,
            status
        )
    }
}
