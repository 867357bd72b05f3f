/*
 * Holds one of two playback calculations behind a single callable, and the secondary constructor
 * used decides which one. Kind 0 compares the model's finish time with the stored content's last
 * listen time, then either skips or chains two save use cases. Kind 1 turns an elapsed sleep timer
 * count into the remaining milliseconds, wrapped in Success.
 */
package app.velvonex

import app.log.Logger2
import app.serialization.AddRecentlyPlayedModel
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import kotlinx.datetime.Instant
import java.util.concurrent.TimeUnit
import org.quasania.android.cache.workmanager.user.SavePlaybackProgressWorker
import sleeptimer.SetState
import sleeptimer.SleepTimerManager

/**
 * kind:
 *   0 = saves the playback progress of the model, unless the content was listened to after it
 *   1 = turns a sleep timer tick (in seconds) into the remaining time in ms
 */
class PlaybackProgressFunction private constructor(
  val model: Any,
  val worker: Any,
  val positionMs: Long,
  val kind: Int,
) : (Any?) -> Any? {
  // kind=0: model=AddRecentlyPlayedModel, worker=SavePlaybackProgressWorker
  constructor (model: AddRecentlyPlayedModel, worker: SavePlaybackProgressWorker, positionMs: Long) : this(
    model = model,
    worker = worker,
    positionMs = positionMs,
    kind = 0
  )

  // kind=1: model=SleepTimerManager, worker=SetState
  constructor (model: SleepTimerManager, positionMs: Long, payload: SetState) : this(
    worker = payload,
    model = model,
    positionMs = positionMs,
    kind = 1
  )

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0->{
        val i=p1 as Optional2<*>
        val n=(i.getOrThrow() as ContentInfo)
        val model = model as AddRecentlyPlayedModel
        val worker = worker as SavePlaybackProgressWorker
        val finishedAt = model.finishedAt
        // Content never listened to counts as the distant past, so its progress is saved.
        val lastTimeListenedAt = n.lastTimeListenedAt ?: Instant.DISTANT_PAST
        val contentId = model.contentId

        // Equal instants still save; only a listen strictly later than finishedAt skips the save.
        if (lastTimeListenedAt > finishedAt) {
          Logger2.d("Canceling save playback progress id $contentId")
          Completable.complete()
        } else {
          // Content progress is saved first, then playback progress with the position truncated to
          // whole seconds, so 65400 ms becomes 65.
          worker.saveContentProgressUseCase.buildFlowFor(model).andThen(
            worker.updatePlaybackProgressUseCase.buildFlowFor(
              model.copy(playbackProgressSeconds = TimeUnit.MILLISECONDS.toSeconds(positionMs).toInt())
            )
          )
        }
      }
      else->{
        val mo=p1 as Long
        val model = model as SleepTimerManager
        val setState = worker as SetState
        // At end of episode the result is track duration minus position; otherwise it is
        // positionMs minus the elapsed seconds, so 600000 and 45 give 555000. Both results are
        // clamped at zero.
        val progress = if (model.isEndOfEpisode()) {
          setState.trackPlaybackState.let { Math.max(0L, it.duration - it.position) }
        } else {
          Math.max(0L, this.positionMs - (mo * 1000))
        }

        Success(progress)
      }
    }
  }
}
