/*
 * Records the current time for a session type in the user's stored progress. It reads the progress
 * once and falls back to an all-null model when none is stored. It then copies the progress with
 * the time in the field that matches the type and saves the result.
 */
package app.agenda

import app.datetime.serializeToString
import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable
import kotlinx.datetime.Clock
import org.quasania.android.data.agendasettings.GalleVanProgressDataModel

class UpdateUserType(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<TypeParams, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: TypeParams): Completable {
        return setUserType(params)
    }

    fun setUserType(params: TypeParams): Completable {
        // The time is taken when setUserType is called, not when the returned completable is
        // subscribed, so a late subscription saves an earlier instant.
        val now = Clock.System.now().serializeToString()

        // Get the day's progress or start from none, then mark the type's item at this time
        return userRepository.observeGalleVan()
            .first(Empty)
            .flatMapCompletable { settings ->
                val progress = settings.getOrNull() ?: GalleVanProgressDataModel(null, null, null, null, null, null, null, null, null)
                userRepository.saveGalleVanProgress(
                    when (params.type) {
                        SleepSessionType.Sleep -> progress.copy(sleep = now)
                        SleepSessionType.MeditationTimer -> progress.copy(selfTimer = now)
                        SleepSessionType.SleepCompleted -> progress.copy(sleepCompletedDate = now)
                        // Finished changes no field, so the unchanged progress is saved again.
                        SleepSessionType.Finished -> progress
                        SleepSessionType.Reflection -> progress.copy(reflection = now)
                        SleepSessionType.ReflectionCompleted -> progress.copy(reflectionCompletedDate = now)
                    }
                )
            }
        
    }

}
