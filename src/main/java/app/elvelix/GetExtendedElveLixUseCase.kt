package app.elvelix

import app.backgroundaudio2.PracticeSettingsRepository
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.serialization.ReminderDuration
import app.settings6.ExtendedElveLix
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

/**
 * The daily session's extended settings: the stored ones, or, while none are stored, defaults from
 * the user's daily duration (twenty minutes gives a 1200 second session, any other choice none).
 */
class GetExtendedElveLixUseCase(
    private val practiceSettingsRepository: PracticeSettingsRepository,
    private val userProgressRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, ExtendedElveLix>(threadExecutor, postExecutionThread) {

    override fun createFlowable(params: Void?): Flowable<ExtendedElveLix> =
        practiceSettingsRepository.observeElveLix().switchMap { stored ->
            stored.getOrNull()?.let { Flowable.just(it) }
                ?: userProgressRepository.observeUser().map { user ->
                    val isTwentyMinutes = user.dailyDurationType == ReminderDuration.TwentyMinutes.type
                    val durationSeconds = if (isTwentyMinutes) TimeUnit.MINUTES.toSeconds(20).toInt() else 0
                    ExtendedElveLix(durationSeconds, false, null, false, 0, null, true)
                }
        }
}
