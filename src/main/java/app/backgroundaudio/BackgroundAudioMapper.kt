/*
 * Holds two functions in one object, chosen by which constructor built it. The one taking the use
 * case first selects the general or practice settings from the preferences, as config.settingType
 * says. The one taking config first turns type settings into a Completable that moves the current
 * background audio forward by config.queueJump. When that move runs past the current queue entry,
 * it switches to the next entry and then runs a follow-up task on the use case. When the audio is
 * disabled or muted, it completes and does nothing.
 */
package app.backgroundaudio

import app.backgroundaudio2.BackgroundAudioCategoryCallable
import app.backgroundaudio4.BackgroundAudioCategory
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.backgroundaudio4.BackgroundAudioSettingType
import app.backgroundaudio4.BackgroundAudioTypeSettingsModel
import app.tasks.TaskCallable
import io.reactivex.rxjava3.core.Completable

class BackgroundAudioMapper : Function1<Any?, Any?> {
  /**
   * Set by the constructor: 1 for the config-first constructor, 0 for the use-case-first one.
   */
  val kind: Int
  val config: BackgroundAudioSettingsConfig
  val useCase: AdvanceBackgroundAudio

  constructor(config: BackgroundAudioSettingsConfig, useCase: AdvanceBackgroundAudio) {
    kind = 1
    this.config = config
    this.useCase = useCase
  }

  override fun invoke(value: Any?): Any? {
    when (kind) {
      0 -> {
        // Picks the settings of the configured background audio type
        val preferences = value as BackgroundAudioPreferencesModel
        // This when has no else, so the two setting types shown are every case the enum has.
        return when (config.settingType) {
          BackgroundAudioSettingType.General -> preferences.general
          BackgroundAudioSettingType.Practice -> preferences.practice
        }
      }
      else -> {
        val repository = useCase.backgroundAudioRepository
        val model = value as BackgroundAudioTypeSettingsModel
        val isEnabled = model.isEnabled
        val category = model.category
        // Both conditions must hold to advance; disabled or muted settings fall through to an
        // empty Completable.
        return if (isEnabled && !model.isMutedForEmbeddedMusicTrack) {
          val currentBackgroundAudio = model.currentBackgroundAudio
          val maxQueueSize = currentBackgroundAudio.maxQueueSize
          // Example: mediaPosition 3, queueJump 2, maxQueueSize 4 gives 5, which is not below 4,
          // so the overflow branch runs with position 5 - 4 = 1.
          val nextMediaPosition = currentBackgroundAudio.mediaPosition + config.queueJump
          if (nextMediaPosition < maxQueueSize) {
            // Deferred, so the repository call runs only when the result is subscribed to.
            Completable.defer(BackgroundAudioCategoryCallable(repository, category, nextMediaPosition, 1))
          } else {
            // Moves on to the next entry of the queue, carrying over the overflow
            val nextCourse = (currentBackgroundAudio.courseOffset + 1) % model.queue.size
            val nextCategory = BackgroundAudioCategory(category.id, nextCourse)
            val cacheNext = Completable.defer(
              BackgroundAudioCategoryCallable(repository, nextCategory, nextMediaPosition - maxQueueSize, 0)
            )
            val followUp = TaskCallable(4, useCase)
            // andThen starts the follow-up only after the cache step completes; if the cache step
            // errors, the follow-up never runs.
            cacheNext.andThen(Completable.defer(followUp))
          }
        } else {
          Completable.complete()
        }
      }
    }
  }

  constructor(useCase: AdvanceBackgroundAudio, config: BackgroundAudioSettingsConfig) {
    kind = 0
    this.useCase = useCase
    this.config = config
  }
}
