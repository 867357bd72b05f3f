package app.reflection2

import app.bookmark2.BookmarkedItem
import app.bottomsheet.TeacherSectionsCombiner
import app.content6.ReflectionFunctionAdapter
import app.content6.ReflectionRepository
import app.threading.ThreadExecutor
import app.experiment3.ExperimentSelectors
import app.scheduling.SchedulerProvider
import app.task2.UiHelpers
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
class ObserveTeacherSectionsUseCase(
    val reflectionRepository: ReflectionRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(
    threadExecutor,
    postExecutionThread,
    2
) {
    override fun createFlowable(params: Void?): Flowable<*> {
        // Each change to either the reflections or the mapped preferences rebuilds the result
        // through TeacherSectionsCombiner.
        return Flowable.combineLatest(
            reflectionRepository.observeReflections(),
            reflectionRepository.observeGarraFenPreferences().map(ReflectionFunctionAdapter(
                    ExperimentSelectors(9),
                    24
                )),
            ReflectionFunctionAdapter(TeacherSectionsCombiner(this), 25)
        )
    }

    companion object {
        @JvmStatic
        fun hasSectionWithId(item: BookmarkedItem, sectionId: String?): Boolean {
            // Only the sections UiHelpers.filterNonArtist returns are searched; a null id matches
            // only a section whose id is null.
            return UiHelpers.filterNonArtist(item).any { it.id == sectionId }
        }
    }
}
