/*
 * Bundles many unrelated one-argument callbacks behind one Function1, and the kind fixed at
 * construction picks which body runs. Every branch except 23 casts its argument to the type it
 * expects, so giving a kind the wrong type throws ClassCastException. The branches log failures,
 * read SQL cursors, build date and time formats, set accessibility semantics, configure JSON, and
 * turn Optional values into Success or Empty. Any kind without its own branch, negative ones
 * included, falls through to the last branch, which maps experiment variant data.
 */
package app.work.setup

import app.bookmark2.BookmarkedItem
import app.bookmark2.ClipWithCourse
import app.content.model.ContentDetailsModel
import app.course.details.ImagePosition
import app.experiment3.UserExperimentVariantDataModel
import app.log.Logger2
import app.onboarding.screens.UserExperimentVariantModel
import app.velvonex.ContentInfo
import app.saveable.SaveableState
import app.timer.TimerMelmeVelRepository
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import course2.CourseModel
import dateformat.DateFormatBuilder
import dateformat.TimeFormatBuilder
import db.SqlStatement
import json.JsonConfig
import listitem.ListItem
import org.quasania.android.domain.timer.IntervalTime
import app.renvato.PackPlaybackState
import semantics.SemanticsScope
import kotlin.jvm.functions.Function1

/** Several small callbacks in one class; [kind] selects which one runs. */
class WorkCallbacks(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Always selects kind 25, the interval-name parser, whatever repository is passed.
     */
    constructor(repository: TimerMelmeVelRepository) : this(25)

    override fun invoke(it: Any?): Any? {
        return when (kind) {
            0 -> {
                val err = it as Throwable
                Logger2.w("Failed adding subscription $err")
            }

            1 -> {
                val err = it as Throwable
                Logger2.error("Failed updating user $err")
            }

            2 -> {
                it as SqlStatement
                Unit
            }

            3 -> {
                it as SqlStatement
                // Advances the cursor once and returns whether a row was there.
                it.next()
            }

            4 -> {
                it as SqlStatement
                buildSet {
                    while (it.next()) {
                        // Column 0 is read as a Long and cut to its low 32 bits, so 4294967297
                        // becomes 1.
                        val index = it.getLong(0).toInt()
                        // Because the result is a set, rows holding 3, 3 and 7 give {3, 7}.
                        add(index)
                    }
                }
            }

            5 -> {
                // The pattern is year-month-day, then a literal T, then hour:minute:second, with
                // dash and colon separators.
                it as DateFormatBuilder
                it.yearTo()
                it.char('-')
                it.monthNumberTo()
                it.char('-')
                it.dayOfMonthTo()
                it.char('T')
                it.hourTo()
                it.char(':')
                it.minuteTo()
                it.char(':')
                it.secondTo()
            }

            6 -> {
                it as TimeFormatBuilder
                it.hourTo()
                it.char(':')
                it.minuteTo()
                it.char(':')
                it.secondTo()
            }

            7 -> {
                (it as List<*>).sortedByDescending { (it as? ExperimentFeaturedPack)?.endsOn }
            }

            8 -> {
                val error = it as Throwable
                Logger2.e(error)
            }

            9 -> {
                it as SemanticsScope
                it.markAsButton()
            }

            10 -> {
                val item = it as ListItem
                item.label
            }

            11 -> {
                it as SemanticsScope
                it.markAsButton()
            }

            12 -> {
                // Kinds 12 to 14 check the argument's type and return Unit.
                val isPlaying = it as Boolean
                Unit
            }

            13 -> {
                val isPlaying = it as Boolean
                Unit
            }

            14 -> {
                val recordCount = it as Int
                Unit
            }

            15 -> {
                it as SemanticsScope
                // Marks the node as a radio button and sets its progress to 1f.
                it.markAsRadioButton()
                it.setProgress(1f)
            }

            16 -> {
                it as SemanticsScope
                it.markAsButton()
            }

            17 -> {
                it as SemanticsScope
                it.markAsButton()
            }

            18 -> {
                it as JsonConfig
                // Makes the configuration lenient, ignore unknown keys, encode default values and
                // pretty-print its output.
                it.isLenient = true
                it.ignoreUnknownKeys = true
                it.encodeDefaults = true
                it.prettyPrint = true
                Unit
            }

            19 -> {
                val error = it as Throwable
                Logger2.e(error)
            }

            20 -> {
                val optionalResponse = it as Optional<*>
                val response = optionalResponse.getOrNull() as ContentDetailsModel?
                response?.summary ?: ""
            }

            21 -> {
                val cover = it as PackPlaybackState
                // True only when the pack has loaded as Success and the view is not expanded.
                cover.packOpt is Success && !cover.expandingState.isExpanded
            }

            22 -> {
                val map = it as Map<String, Any>
                SaveableState(map)
            }

            23 -> {
                // Identity: hands the argument back unchanged, whatever its type.
                it
            }

            24 -> {
                val imagePosition = it as ImagePosition
                imagePosition.offset
            }

            25 -> {
                val optionalTimerInterval = it as Optional<*>
                val intervalTimeName = optionalTimerInterval.getOrNull() as String?
                intervalTimeName?.let { name ->
                    // Names that are not enum constants are mapped by their stored spelling
                    (runCatching { IntervalTime.valueOf(name) }.getOrNull() ?: when (name) {
                        "NONE" -> IntervalTime.None
                        "EVERY_TEN_MINUTES" -> IntervalTime.EveryTenMinutes
                        "EVERY_FIFTEEN_MINUTES" -> IntervalTime.EveryFifteenMinutes
                        "EVERY_TWO_MINUTES" -> IntervalTime.EveryTwoMinutes
                        "EVERY_FIVE_MINUTES" -> IntervalTime.EveryFiveMinutes
                        "EVERY_MINUTE" -> IntervalTime.EveryMinute
                        "HALFWAY" -> IntervalTime.Halfway
                        else -> null
                    })?.let { Success(it) }
                } ?: Empty
            }

            26 -> {
                val savedClip = it as Optional<*>
                val clip = savedClip.getOrNull() as BookmarkedItem?
                clip?.let {
                    // Start and end media times are filled only when the bookmarked item is a
                    // ClipWithCourse. Any other item gets nulls there, and a missing item gives
                    // Empty.
                    ContentInfo(
                        id = clip.contentId(),
                        dateUpdated = clip.bookmarkedAt(),
                        finished = clip.isFinished(),
                        mediaStartTime = (clip as? ClipWithCourse)?.clipModel?.startTimeMs,
                        mediaEndTime = (clip as? ClipWithCourse)?.clipModel?.endTimeMs
                    )
                }?.let { Success(it) } ?: Empty
            }

            27 -> {
                val course = it as Optional<*>
                (course.getOrNull() as CourseModel?)?.let {
                    // Courses never carry media times, so both stay null, and an absent course
                    // gives Empty.
                    ContentInfo(
                        id = it.id,
                        dateUpdated = it.lastTimeListenedAt,
                        finished = it.isFinished,
                        mediaStartTime = null,
                        mediaEndTime = null,
                    )
                }?.let { Success(it) } ?: Empty
            }

            28 -> {
                val value = it as Optional<*>
                // True only for Success, so Empty and any other Optional give false.
                value is Success
            }

            else -> {
                val data = it as List<UserExperimentVariantDataModel>
                // Each data model becomes a (name, variant) pair, in order. An empty list gives an
                // empty list.
                data.map { UserExperimentVariantModel(it.experimentName, it.experimentVariantName) }
            }
        }
    }
}
