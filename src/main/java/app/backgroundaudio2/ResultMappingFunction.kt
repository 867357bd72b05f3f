/*
 * Provides small one-argument functions for reactive pipelines, with the constructor integer
 * choosing which one runs. They cover list and Optional checks, defaults for missing values, error
 * logging through Timber, wrapping a navigator into an Optional, and two easing curves on Floats.
 * Each branch casts its argument first, so the wrong type for the chosen index throws
 * ClassCastException.
 */
package app.backgroundaudio2

import app.community.Failure
import app.widget.tab.CollectionEvent
import io.reactivex.rxjava3.core.Single
import app.home.navigation.DeepLinkNavigator
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success

// Single-argument mappings and error handlers; caseIndex selects which one runs.
class ResultMappingFunction(
  val caseIndex: Int
) :
  (Any?) -> Any? {
      override fun invoke(p1: Any?): Any? =
          when(caseIndex) {
              0 -> { p1 as List<*>
                  p1.isNotEmpty() }
              // An empty Optional yields full volume, 1f.
              1 -> { p1 as Optional<*>
                  if(p1 is Empty) {
                    BackgroundAudioVolume(1f)
                  } else {
                    p1.getOrThrow() as BackgroundAudioVolume
                  } }
              // Missing flags default differently: false here, true for indices 3 and 4.
              2 -> { p1 as Optional<*>
                  p1.getOrNull() as Boolean? ?: false }
              3 -> { p1 as Optional<*>
                  p1.getOrNull() as Boolean? ?: true }
              4 -> { p1 as Optional<*>
                  p1.getOrNull() as Boolean? ?: true }
              // Turns the error into a successful Single carrying a Failure, with an empty message
              // when the throwable has none.
              5 -> { p1 as Throwable
                  Single.just(Failure(p1.message ?: "")) }
              6 -> { p1 as CollectionEvent
                  Unit }
              7 -> { p1 as i0.s_2
                  Unit }
              // These indices log the throwable and swallow it by returning Unit.
              8,9,10,11,12,13,14,15,16,17,18,19,25 -> { p1 as Throwable
                  timber.log.Timber.e(p1)
                  Unit }
              20 -> { p1 as Boolean
                  p1 }
              // The flag is always true, paired with Success holding the navigator, or Empty when
              // it is null.
              21 -> { p1 as DeepLinkNavigator?
                  Pair(
                    true,
                    (if (p1 != null) {
                      Success(p1)
                    } else {
                      Empty
                    })
                  ) }
              22,24 -> { p1 as Optional<*>
                  p1 is Success }
              // Empty becomes a failed Single, so the chain errors out rather than continuing
              // without a navigator.
              23 -> { p1 as Optional<*>
                  if(p1 is Empty) {
                    Single.error(IllegalStateException("Navigator is null"))
                  }else {
                    Single.just(p1.getOrThrow())
                  } }
              // Ease-out quartic, 1 − (1 − t)^4: for example, t = 0.5 gives 1 − 0.0625 = 0.9375.
              26 -> { p1 as Float
                  1f  - ((1f  - p1) * (1f  - p1) * (1f  - p1) * (1f  - p1)) }
              // Ease-in quintic, t^5: for example, t = 0.5 gives 0.03125.
              27 -> { p1 as Float
                  p1 * p1 * p1 * p1 * p1 }
              28 -> { p1 as h3.a0_2
                  Unit }
              else -> { p1 as h3.a0_2
                  Unit }
          }
}
