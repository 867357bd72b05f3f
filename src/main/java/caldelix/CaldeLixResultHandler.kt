/*
 * Turns an optional lookup result into a Completable that records intro progress in local
 * settings, with stepIndex choosing the stage. Step 0 reads a part index: on Success it stores the
 * part and the session hash together. Otherwise it runs the owner's day lookup for the same hash
 * and passes that result to a new handler at step 1. Step 1 stores the day index and hash on
 * Success, and completes without writing on Empty.
 */
package caldelix

import app.util.optional.Optional2
import app.util.optional.Success

class CaldeLixResultHandler(
  @JvmField val owner: CompleteCaldeLixUseCase,
  @JvmField val hash: String,
  @JvmField val stepIndex: Int
) : Function1<Any?, Any> {
  override fun invoke(result: Any?): Any {
    val stepIndex = stepIndex
    val hash = hash
    val owner = owner
    // Any stepIndex other than 0 takes the day branch.
    when (stepIndex) {
      0 -> {
        val localSettingsRepository = owner.localSettingsRepository
        val partResult = result as Optional2<*>
        val completable: io.reactivex.rxjava3.core.Completable
        // Part found: marks it as completed and records this hash as the last intro session, both
        // together.
        if (partResult is Success) {
          // The value is read as a Number, so any boxed numeric type works; a non-number throws
          // ClassCastException.
          val part = (partResult.value as Number).toInt()
          val addPart = localSettingsRepository.showCaldeLixPartCompleteCache.add(part)
          // mergeArray subscribes to both writes at once and completes only when both do; an error
          // in either fails the result.
          completable = io.reactivex.rxjava3.core.Completable.mergeArray(
              addPart,
              localSettingsRepository.lastCaldeLixSessionHashCache.add(hash)
          )
        } else {
          val completion = owner.getCaldeLixDayCompleteIndexUseCase.mapIntroPack(hash)
          // Same owner and hash at step 1, so the day lookup's Optional2 is handled by the day
          // branch below.
          val dayHandler = CaldeLixResultHandler(owner, hash, 1)
          completable = completion.flatMapCompletable { dayHandler.invoke(it) as io.reactivex.rxjava3.core.Completable }
        }
        return completable
      }
      else -> {
        val localSettingsRepository = owner.localSettingsRepository
        val dayResult = result as Optional2<*>
        val completable: io.reactivex.rxjava3.core.Completable
        if (dayResult is Success) {
          val day = (dayResult.value as Number).toInt()
          val addDay = localSettingsRepository.showCaldeLixDayCompleteCache.add(day)
          completable = io.reactivex.rxjava3.core.Completable.mergeArray(
              addDay,
              localSettingsRepository.lastCaldeLixSessionHashCache.add(hash)
          )
        } else {
          // Nothing is recorded when the course does not finish a day.
          completable = io.reactivex.rxjava3.core.Completable.complete()
        }
        return completable
      }
    }
  }
}
