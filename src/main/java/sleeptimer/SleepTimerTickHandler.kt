/*
 * Turns sleep-timer state into a per-second countdown and reacts to each countdown value. Variants
 * other than 0 map a SetState to an interval Flowable whose ticks pass through
 * PlaybackProgressFunction via RxFunctionAdapter variant 10; any other state yields a single
 * Empty. Variant 0 consumes each Optional2 count, publishes it as elapsed time, and finishes the
 * manager once the count reaches zero.
 */
package sleeptimer

import mainthread.MainScheduler
import operators.FlowableLift
import operators.MappedFlowable
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.velvonex.PlaybackProgressFunction
import reactive.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SleepTimerTickHandler(val sleepTimerManager: SleepTimerManager, val variant: Int) :
    (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val emptyOptional = Empty
        when (variant) {
            0 -> {
                val remainingOptional = p0 as Optional2
                if (remainingOptional is Success) {
                    // A state that is not a SetState gives null, which never matches
                    // END_OF_EPISODE, so a zero count still calls finish.
                    val optionType = (sleepTimerManager.timerState.value as? SetState)?.option
                    val count = (remainingOptional.getOrThrow() as Number).toLong()
                    // Negative counts are published as 0; for example, -2 becomes 0.
                    val elapsed = maxOf(count, 0L)
                    sleepTimerManager.elapsedTime.onNext(Success(elapsed))
                    val remaining = (remainingOptional.getOrThrow() as Number).toLong()
                    // At zero or below the timer finishes, except when the option is
                    // END_OF_EPISODE.
                    if (remaining <= 0L) {
                        if (optionType !== DurationFormatter.END_OF_EPISODE) {
                            sleepTimerManager.finish()
                        }
                    }
                } else {
                    sleepTimerManager.elapsedTime.onNext(emptyOptional)
                }
                return Unit
            }

            else -> {
                val timerState = p0 as SleepTimerState2
                val result = if (timerState is SetState) {
                    val optionType = timerState.option
                    val track = timerState.trackState
                    // In end-of-episode mode the length is what remains of the track, for example
                    // 600000 minus 150000 gives 450000; otherwise it is the option's minutes in
                    // milliseconds, so 15 minutes gives 900000.
                    val duration = if (sleepTimerManager.isEndOfEpisode()) {
                        track.duration - track.position
                    } else {
                        java.util.concurrent.TimeUnit.MINUTES.toMillis(optionType.minutes)
                    }
                    // The first tick fires immediately and then once per second on the computation
                    // scheduler.
                    val ticks = Flowable.interval(0L, 1L, TimeUnit.SECONDS, Schedulers.computation())
                    val progress = RxFunctionAdapter(PlaybackProgressFunction(sleepTimerManager, duration, timerState), 10)
                    FlowableLift(MappedFlowable(ticks, progress, 0), 2)
                        .subscribeOn(MainScheduler.mainThread())
                        .observeOn(MainScheduler.mainThread())
                } else {
                    Flowable.just(emptyOptional)
                }
                return result
            }
        }
    }
}
