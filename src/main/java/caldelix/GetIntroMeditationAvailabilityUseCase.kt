/*
 * Maps the intro pack stream to a MeditationAvailability for the current intro day. Each pack
 * emission asks whether the user is in the IC3 variant, then follows either the new day observer
 * or the legacy unlocked-day calculation for that pack. The resulting CourseDay variant is turned
 * into downloads, the last unlocked meditation and a completion flag.
 */
package caldelix

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable

class GetIntroMeditationAvailabilityUseCase(
    private val getIntroPackUseCase: GetIntroPackUseCase,
    private val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
    private val calculateLegacyIntroMeditationUseCase: GetNextUnlockedIntroDayUseCase,
    private val calculateNewIntroMeditationUseCase: ObserveCaldeLixDay,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, MeditationAvailability>(threadExecutor, postExecutionThread, 2) {

    /**
     * switchMap drops the branch of an older pack once a newer one arrives, so only the latest
     * pack's day is reported; a CourseDay other than the two variants errors the stream with
     * IllegalArgumentException.
     */
    override fun createFlowable(params: Void?): Flowable<MeditationAvailability> =
        getIntroPackUseCase.createFlowable(null)
            .switchMap { caldeLixPack ->
                isUserEnrolledInIC3VariantUseCase()
                    .flatMapPublisher { isUserEnrolledInIC3Variant ->
                        if (isUserEnrolledInIC3Variant) {
                            calculateNewIntroMeditationUseCase()
                        } else {
                            calculateLegacyIntroMeditationUseCase(caldeLixPack)
                        }
                    }
            }.map { courseDay ->
                when (courseDay) {
                    is CourseDay.Ic4Variant -> {
                        MeditationAvailability(
                            meditationDownloads = courseDay.meditationDownloads,
                            lastUnlockedMeditationModel = courseDay.meditationScheduledDayRecord.lastUnlockedMeditationModel,
                            isCompleted = courseDay.meditationScheduledDayRecord.lastUnlockedMeditationModel?.isFinished != false,
                        )
                    }

                    is CourseDay.Ic3Variant -> {
                        // A null meditation still yields one download pair, and isCompleted is
                        // true when the model is null or finished, false only for an unfinished
                        // one.
                        val meditationModel = courseDay.meditationModel
                        MeditationAvailability(
                            meditationDownloads = listOf(meditationModel to courseDay.meditationModelDownload),
                            lastUnlockedMeditationModel = meditationModel,
                            isCompleted = meditationModel?.isFinished != false,
                        )
                    }

                    else -> throw IllegalArgumentException("Unsupported CurrentCourseDay type")
                }
            }
}
