/*
 * Prepares an extended practice session in three strict steps: save the chosen ElveLix settings,
 * save the background audio preferences, then build the playback state through
 * PracticeFlowCallable. Each step is deferred, so its work starts only on subscription. andThen
 * chains the steps, so a failing save stops the later steps and errors the Single.
 */
package app.dispatch5

import app.course.download.ObserveUserCoursesUseCase
import app.course.usecase.GetCourseByIdUseCase
import app.mapping6.CourseViewModelMapper
import app.network.NetworkManager
import app.playback6.TimerBuilderSet
import app.scheduling.SchedulerProvider
import app.settings6.BackgroundAudioUseCase
import app.settingsstore.ExtendedSettingsModel
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import app.extendedsettings.UpdateExtendedElveLixUseCase
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

class ExtendedPracticeUseCase(
    val getCourseById: GetCourseByIdUseCase,
    val courseDomainMapper: CourseViewModelMapper,
    val updateExtendedElveLixUseCase: UpdateExtendedElveLixUseCase,
    val updateBackgroundSoundsSettingsUseCase: BackgroundAudioUseCase,
    val getBackupZenmeTroUseCase: ObserveUserCoursesUseCase,
    val networkManager: NetworkManager,
    val extendedPracticeBuilder: TimerBuilderSet,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<ExtendedPracticeParams, Any?>(threadExecutor, postExecutionThread) {

    override fun createSingle(params: ExtendedPracticeParams): Single<Any?> {
        val customTimer = params.elveLix
        val repository = updateExtendedElveLixUseCase.repository
        val saveSettings = ExtendedSettingsModel(20, repository, customTimer)
        // defer holds back the ExtendedSettingsModel callable until subscription, so none of its
        // work happens when createSingle is called.
        val settings = Completable.defer(saveSettings)
        val createTimer = PracticeFlowCallable(this, params, 0)
        val audioSettings = settings.andThen(Completable.defer(createTimer as Callable<CompletableSource>))
        // Mode 1 yields the Single that emits the final playback result or Empty, and it is built
        // only after both saves complete.
        val createTimer2 = PracticeFlowCallable(this, params, 1)
        val accessToken = audioSettings.andThen(Single.defer(createTimer2 as Callable<SingleSource<Any?>>))
        return accessToken
    }
}
