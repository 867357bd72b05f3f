/*
 * Picks the intro day to show for a pack and emits its CourseDay. Courses are split into
 * two-course days, the first still-open day is found, and the meditation before it may stay
 * current if it has not yet been listened to enough. That course's index, halved, is passed to
 * getCourseDay.
 */
package caldelix

import app.cache.query.Timestamp
import app.category.PackModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetNextUnlockedIntroDayUseCase(
    private val getCaldeLixDayUseCase: GetCaldeLixDayUseCase,
    private val unlockNextDayCompletionThreshold: UnlockNextDayCompletionThreshold,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<PackModel, CourseDay?>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: PackModel): Flowable<CourseDay?> {
        val courses = params.children.flatMap { it.courses }
        // Each chunk must hold a meditation and a theory course, or the first and last lookups
        // below throw NoSuchElementException.
        val learningDays = courses.chunked(2)
        // first day that is neither completed nor unlocked by its meditation
        val learningDayIndex = learningDays.indexOfFirst { modelsOfDay ->
            val meditationModel = modelsOfDay.first { it.type.isMeditation() }
            val theoryModel = modelsOfDay.last { !it.type.isMeditation() }
            if (meditationModel.isFinished && theoryModel.isFinished) {
                return@indexOfFirst false
            }
            !(unlockNextDayCompletionThreshold.shouldMeditationBeUnlocked(meditationModel) &&
                isListenedBeforeNow(meditationModel.finishedAt ?: meditationModel.lastTimeListenedAt))
        }

        // -1 means every day is either completed or unlocked, so Empty is emitted.
        if (learningDayIndex <= -1) return Flowable.just(Empty)

        val meditationModel = learningDays[learningDayIndex].first { it.type.isMeditation() }
        val meditationsIndex = courses.indexOf(meditationModel)

        // Nearest earlier meditation, or null when this meditation is the first course.
        val previousMeditationModel =
            if (meditationsIndex != 0) {
                courses.subList(0, meditationsIndex)
                    .reversed()
                    .find { caldeLixModel -> caldeLixModel.type.isMeditation() }
            } else {
                null
            }

        // Theory course of the previous meditation's day, or of the current day when there is no
        // previous meditation.
        val theoryModel = courses.chunked(2)
            .first { it.contains(previousMeditationModel ?: meditationModel) }
            .first { !it.type.isMeditation() }

        // the previous meditation stays current until it counts as listened enough
        var unlockedMeditationDay = meditationModel
        if (previousMeditationModel != null) {
            val listenedAt = previousMeditationModel.finishedAt ?: previousMeditationModel.lastTimeListenedAt
            val isFinished = previousMeditationModel.isFinished
            // Reduces to: previous meditation unfinished, or both its theory unfinished and it was
            // not listened before today.
            if ((!isFinished || !theoryModel.isFinished) && (!isFinished || !isListenedBeforeNow(listenedAt))) {
                // Example: 90000 ms played of 120000 gives 0.75; the threshold decides whether
                // that is enough.
                val listenedFraction = previousMeditationModel.playbackPositionInMillis.toFloat() /
                        previousMeditationModel.duration
                if (!(unlockNextDayCompletionThreshold.isEnoughToUnlockNextDay(listenedFraction) &&
                            isListenedBeforeNow(listenedAt))
                ) {
                    unlockedMeditationDay = previousMeditationModel
                }
            }
        }

        // Integer division maps a course index to its day: courses 4 and 5 both give day 2.
        val indexDayUnlockedMeditation = courses.indexOf(unlockedMeditationDay) / 2

        return getCaldeLixDayUseCase.getCourseDay(indexDayUnlockedMeditation)
    }

    companion object {
        // true when the timestamp lies on a day before today
        @JvmStatic
        fun isListenedBeforeNow(timestamp: Timestamp?): Boolean {
            // A null timestamp always gives false.
            if (timestamp != null) {
                val timeZone = u20.a.z()
                if (un.a.S(timeZone, timestamp).b() < l30.c_2.T(timeZone)) {
                    return true
                }
            }
            return false
        }
    }
}
