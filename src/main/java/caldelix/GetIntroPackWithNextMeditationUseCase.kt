/*
 * Combines the intro pack with the last unlocked meditation of the observed intro day into an
 * IntroPackWithNextIntroMeditation. Only Ic4Variant days contribute a meditation; the pair is
 * rebuilt with a fallback from the pack when no meditation is known, and repeats are suppressed by
 * distinctUntilChanged.
 */
package caldelix

import app.category.PackModel
import course2.CourseModel
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetIntroPackWithNextMeditationUseCase(
    private val getIntroPack: GetIntroPackUseCase,
    private val getNextIntroMeditation: ObserveCaldeLixDaysUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, IntroPackWithNextIntroMeditation>(threadExecutor, postExecutionThread, 2) {

    override fun createFlowable(params: Void?): Flowable<IntroPackWithNextIntroMeditation> {
        // Non-Ic4Variant days are filtered out rather than mapped, and the possibly null model is
        // wrapped in Optional so a missing meditation can still travel through the stream.
        val nextIntroMeditation = getNextIntroMeditation.createFlowable(null).e()
            .filter { courseDay -> courseDay is CourseDay.Ic4Variant }
            .map { courseDay -> (courseDay as CourseDay.Ic4Variant).meditationScheduledDayRecord }
            .map { record -> Optional(record.lastUnlockedMeditationModel) }
        // The combiner pairs the pack with the unwrapped meditation; in the following map, a pack
        // without any meditation course makes first throw NoSuchElementException and the stream
        // errors.
        return Flowable.i(
            getIntroPack.createFlowable(null),
            nextIntroMeditation,
        ) { pack: PackModel, nextMeditation: Optional<CourseModel?> ->
            IntroPackWithNextIntroMeditation(pack, nextMeditation.value)
        }
            .map { (introPackModel, nextIntroMeditationModel): IntroPackWithNextIntroMeditation ->
                IntroPackWithNextIntroMeditation(
                    introPackModel = introPackModel,
                    // falls back to the first meditation of the pack
                    nextIntroMeditationModel = nextIntroMeditationModel ?: introPackModel.children
                        .flatMap { it.courses }
                        .first { courseModel -> courseModel.type.isMeditation() },
                )
            }
            .distinctUntilChanged()
    }
}
