package app.agenda

import app.lambdas3.UserProgressRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.Empty
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class UpdateUserType(
    private val userRepository: UserProgressRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<TypeParams, Completable>(threadExecutor, postExecutionThread) {

    override fun createCompletable(params: TypeParams): Completable {
        return setUserType(params)
    }

    fun setUserType(params: TypeParams): Completable {
        // Timestamp is taken when the Completable is built, not when it is subscribed.
        val now = Clock.System.now().toTimestamp()
        
        // Get existing settings or create new ones, then update sessionType
        return userRepository.observeGalleVan()
            .first(Empty.UserGalleVan)
            .flatMapCompletable { settings ->
                userRepository.currentSettingsCache.set(
                    settings.copy(
                        sessionType = params.type,
                        updated_at = now
                    )
                )
            }
        
    }

}
