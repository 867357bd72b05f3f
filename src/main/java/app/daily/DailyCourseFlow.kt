package app.daily

import app.actions.SwitchLambda
import app.clock.Clock
import app.invite3.InviteTaskCallable
import app.random.AppRandom
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import course2.CourseModel
import io.reactivex.rxjava3.core.Single
import app.rx.completable.h_2
import app.rx.completable.x_2

/**
 * Function object for the steps of the daily course flow; [variant] selects the step.
 */
class DailyCourseFlow(
  @JvmField val state: DailyCourseState,
  @JvmField val variant: Int
) : Function1<Any?, Any> {

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p0: Any?): Any =
    when (variant) {
      0 -> {
        val allDailies = p0 as List<CourseModel>
        val withDailyDate = allDailies.filter { it.dailyDate != null }
        // Dailies whose date lies 0 to 15 days away from now.
        val dueSoon = withDailyDate.filter {
          // Dailies dated in the past give a negative count and are kept out, so only today up to
          // 15 days ahead counts as due soon.
          val days = state.dateTimeHelper.daysBetween(Clock.system.now(), it.dailyDate!!)
          days >= 0 && days < 16
        }
        val played = allDailies.filter { it.lastPlayedAt != null }
        // Random pick among the dailies that are neither due soon nor among the first 30 played ones.
        val picked = allDailies
          .minus(dueSoon.plus(played.sortedWith(SwitchLambda(7)).take(30)).toSet())
          .randomOrNull(AppRandom.instance)
        // Empty when every daily is excluded or the input list is empty.
        if (picked != null) Success(picked) else Empty
      }
      1 -> {
        val randomizedDaily = p0 as Optional2<*>
        val repository = state.repository
        // With no picked daily the task is built with a null id.
        val dailyId = (randomizedDaily.valueOrNull() as CourseModel?)?.id
        val task = InviteTaskCallable(15, repository, dailyId)
        // Deferred repository call, followed by the picked daily.
        val deferred = h_2(task, 0)
        // The picked optional is passed on unchanged, so an empty pick still reaches the next
        // step.
        val just = v_2.e(randomizedDaily)
        x_2(just, deferred)
      }
      else -> {
        // Every result, empty or not, is pushed to the relay.
        state.resultRelay.onNext(p0 as Optional2<*>)
        Unit
      }
    }
}
