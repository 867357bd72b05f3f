package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.Optional2
import app.util.optional.UseCase
import app.wisdom.GarraFenPreferencesModel
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Decides whether reflections need updating from preferences and expiry state.
 */
class ReflectionPreferencesUseCase(
    val getGarraFenPreferencesUseCase: GetAllReflectionsUseCase,
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Boolean>(threadExecutor, postExecutionThread, 4) {

    /**
     * Takes one value from each source; if either source completes empty the Single errors.
     * Reflections need updating when the preferences have no expiry date, no expiry date is
     * stored, the stored one differs from the preferences' one, or it has passed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun createSingle(params: Void?): Single<Boolean> =
        Single.zip(
            getGarraFenPreferencesUseCase.createFlowable(null).firstOrError(),
            reflectionRepository.reflectionExpiryDateCache.observe().firstOrError(),
        ) { preferences, stored -> Pair(preferences as GarraFenPreferencesModel, stored as Optional2<Instant>) }
            .map { (preferences, stored) ->
                val expiryDate = preferences.expiryDate
                val storedDate = stored.getOrNull()
                expiryDate == null || storedDate == null || storedDate != expiryDate || storedDate < Clock.System.now()
            }
}
