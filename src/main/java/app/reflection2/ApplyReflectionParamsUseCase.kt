/*
 * Replaces the disabled teachers and enabled sections in the stored preferences with the lists
 * from Params and saves the result. The preference stream is read once. If it holds no value, the
 * base is a new model built from an empty list, all WisdomCategory entries, two zeros and a null,
 * so every other field keeps its stored or default value.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import io.reactivex.rxjava3.core.Completable

class ApplyReflectionParamsUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor, postExecutionThread: SchedulerProvider
) : UseCase<Params, Unit>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Params): Completable = buildUpdateCompletable(params)

    /**
     * firstOrError makes the Completable fail if the stream completes without emitting. Only the
     * first emission is used, so later preference changes do not trigger another save.
     */
    fun buildUpdateCompletable(params: Params): Completable =
        reflectionRepository.observeGarraFenPreferences().firstOrError()
            .flatMapCompletable { stored ->
                @Suppress("UNCHECKED_CAST")
                val preferences = (stored as Optional2<GarraFenPreferencesModel>).getOrNull()
                    ?: GarraFenPreferencesModel(emptyList<Any>(), WisdomCategory.entries, 0, 0L, null)
                // The copied model goes through the repository's data mapper before
                // createPreferencesAction, and that action's Completable is what this use case
                // returns.
                reflectionRepository.createPreferencesAction(
                    reflectionRepository.garraFenPreferencesDataMapper.toModel(
                        preferences.copy(disabledTeachers = params.disabledTeachers, enabledSections = params.enabledSections)
                    )
                )
            }
}
