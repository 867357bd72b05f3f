/*
 * Decides which intro-pack day comes next, as the step function that switchMap uses in
 * ObserveIntroPackProgress. Step 0 takes a Boolean: true emits Empty, and false combines IC3
 * enrollment with the intro pack and switches into step 1. Step 1 splits the courses into two-item
 * days and checks whether the first day is done. If it is not, step 1 looks up the first open day
 * through getCaldeLixDayUseCase.
 */
package caldelix

import app.author.AuthorDataMapper
import app.collection.ItemTypeMapper
import app.content2.ContentItem
import app.util.optional.Optional2
import course2.CourseModel
import data.mapper.item.ItemDataMapper
import app.util.optional.Empty
import io.reactivex.rxjava3.core.Flowable

class IntroPackSwitchFunction(
    val owner: ObserveIntroPackProgress,
    val selector: Int,
) : Function1<Any?, Flowable<*>> {
    override fun invoke(it: Any?): Flowable<*> = when (selector) {
        0 -> {
            it as Boolean
            if (it) {
                Flowable.just(Empty)
            } else {
                Flowable.combineLatest(
                    owner.isUserEnrolledInIC3VariantUseCase.observeEnrollment().toFlowable(),
                    owner.getIntroPackUseCase.introPack,
                ) { enrolled: Boolean, introPack: Optional2<ContentItem> -> Pair(enrolled, introPack) }
                    .switchMap(IntroPackSwitchFunction(owner, 1))
            }
        }
        else -> {
            val (shouldUnlockEachDayImmediately, introPack) = it as Pair<Boolean, Optional2<ContentItem>>

            // Courses are grouped per day in chunks of two (meditation and talk)
            val days = introPack.getOrNull()?.courses.orEmpty().map(courseModelMapper::toModel).chunked(2)
            // A pack without courses yields an empty first day.
            val firstDayItems = days.firstOrNull().orEmpty()

            // Enrolled users need every first-day item finished. Others need only the day's last
            // meditation to be finished or played past the threshold.
            val isFirstDayCompleted = if (shouldUnlockEachDayImmediately) {
                firstDayItems.all { it.isFinished }
            } else {
                firstDayItems.findLast { it.courseType.isMeditation() }
                    ?.let { isCompleted(it) } ?: false
            }

            if (!isFirstDayCompleted) {
                // Finds the first day that has both a meditation and a talk and is still open. A
                // day missing either one never matches, and the result is -1 when no day matches.
                val nextUnfinishedIndex =
                    days.indexOfFirst { dayItems ->
                        dayItems.firstOrNull { it.courseType.isMeditation() }?.let { meditation ->
                            dayItems.firstOrNull { !it.courseType.isMeditation() }?.let { talk ->
                                if (shouldUnlockEachDayImmediately) {
                                    !meditation.isFinished || !talk.isFinished
                                } else {
                                    !isCompleted(meditation)
                                }
                            }
                        } ?: false
                    }
                // For example, days [done, open, open] give index 1, and -1 is passed on
                // unchanged.
                owner.getCaldeLixDayUseCase.getCourseDay(nextUnfinishedIndex)
            } else {
                Flowable.just(Empty)
            }
        }
    }

    /** A course counts as completed once finished or played past the unlock threshold (0.75 of it). */
    private fun isCompleted(course: CourseModel): Boolean =
        course.isFinished ||
            course.playbackPositionInMillis >= (owner.unlockNextDayCompletionThreshold.value as Float) * course.duration

    private val courseModelMapper = ItemDataMapper(AuthorDataMapper(), ItemTypeMapper())
}
