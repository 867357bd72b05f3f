package caldelix

import app.category.PackModel
import app.util.optional.Empty
import io.reactivex.rxjava3.core.Flowable

class IntroPackSwitchFunction(
    val owner: ObserveIntroPackProgress,
    val selector: Int,
) : Function1<Any?, Flowable<*>> {
    /**
     * Selector 0 takes the daily-unlocked flag; any other selector takes a (enrolled, intro pack)
     * pair produced by the selector-0 branch.
     */
    override fun invoke(it: Any?): Flowable<*> = when (selector) {
        0 -> {
            it as Boolean
            if (it) {
                Flowable.just(Empty)
            } else {
                // combineLatest re-runs the day check whenever the enrollment flag or the intro
                // pack emits.
                Flowable.combineLatest(
                    owner.isUserEnrolledInIC3VariantUseCase.observeEnrollment().toFlowable(),
                    owner.getIntroPackUseCase.getIntroPack(),
                    ::Pair,
                ).switchMap(IntroPackSwitchFunction(owner, 1))
            }
        }
        else -> {
            val (shouldUnlockEachDayImmediately, introPack) = it as Pair<Boolean, PackModel>

            // Courses are grouped per day in chunks of two (meditation and talk)
            val days = introPack.children.flatMap(PackModel::courses).chunked(2)
            // first() throws when the pack has no courses, so at least one course is required.
            val firstDayItems = days.first()

            // Enrolled users need both first-day items finished; otherwise only the last
            // meditation of the first day is checked against the threshold.
            val isFirstDayCompleted = if (shouldUnlockEachDayImmediately) {
                firstDayItems.all { it.isFinished }
            } else {
                firstDayItems.findLast { it.type.isMeditation }
                    ?.let { owner.unlockNextDayCompletionThreshold.isCompleted(it) } ?: false
            }

            if (!isFirstDayCompleted) {
                // A day without both a meditation and a talk never matches. If no day matches, the
                // index is -1 and is still passed to getCourseDay.
                val nextUnfinishedIndex =
                    days.indexOfFirst { dayItems ->
                        dayItems.firstOrNull { it.type.isMeditation }?.let { meditation ->
                            dayItems.firstOrNull { !it.type.isMeditation }?.let { talk ->
                                if (shouldUnlockEachDayImmediately) {
                                    !meditation.isFinished || !talk.isFinished
                                } else {
                                    !owner.unlockNextDayCompletionThreshold.isCompleted(meditation)
                                }
                            }
                        } ?: false
                    }
                owner.getCaldeLixDayUseCase.getCourseDay(nextUnfinishedIndex)
            } else {
                Flowable.just(Empty)
            }
        }
    }
}
