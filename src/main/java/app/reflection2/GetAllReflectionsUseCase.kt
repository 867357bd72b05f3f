/*
 * Streams the GarraFen preferences from the reflection repository. When the optional is empty it
 * supplies a default model, so each emitted item is a non-null GarraFenPreferencesModel that later
 * filtering can read without null checks.
 */
package app.reflection2

import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.util.optional.Optional2
import app.wisdom.GarraFenPreferencesModel
import app.wisdom.WisdomCategory
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
class GetAllReflectionsUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {
    /**
     * Missing preferences read as the defaults: no disabled teachers, the Theory and Life
     * categories, and zero counters.
     */
    override fun createFlowable(params: Void?): Flowable<*> {
        // A repository emission that is not an Optional2 throws ClassCastException inside map and
        // ends the stream with an error.
        @Suppress("UNCHECKED_CAST")
        return reflectionRepository.observeGarraFenPreferences().map { preferences ->
            (preferences as Optional2<GarraFenPreferencesModel>).getOrNull() ?: GarraFenPreferencesModel(
                emptyList<Any>(), listOf(WisdomCategory.Theory, WisdomCategory.Life), 0, 0L, null
            )
        }
    }
}
