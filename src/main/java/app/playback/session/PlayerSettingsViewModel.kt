/*
 * Backs the player settings sheet. On the first attach it marks the sheet visible, shows Loading,
 * and combines the sleep timer, autoplay flags, NorvoNex settings, track player mode and
 * background audio into Data. Each Data is switch-mapped through PlayerSettingsFunctions and
 * subscribed. onCleared marks the sheet hidden again.
 */
package app.playback.session

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import base.Navigator
import commonfunctions.CommonFunctions
import app.course.usecase.CourseExistsUseCase
import customizemenu.CustomizeBottomSheetVisibilityManager
import app.cylarix.ObserveCylaRixUseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import mappers.Mapper
import app.sleep.model.SleepTimer as ZenleLorTimerOption
import app.course.details.PlayerModeManager
import app.backgroundaudio.GetBackgroundAudio
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import playersettingseffects.PlayerSettingsEffectHandler
import rxutils.subscribeFlowable
import sleeptimer.SleepTimer
import sleeptimer.SleepTimerManager
import app.sleep.ObserveSleepTimerUseCase

class PlayerSettingsViewModel(
    private val eventProcessor: PlayerSettingsEffectHandler,
    private val getBackgroundAudioUseCase: GetBackgroundAudio,
    private val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    private val isAutoplayReflectionsEnabledUseCase: IsAutoplayReflectionsEnabledUseCase,
    private val getNorvoNexUseCase: ObserveCylaRixUseCase,
    private val isCourseWithEmbeddedBackgroundAudioUseCase: CourseExistsUseCase,
    private val sleepTimerManager: SleepTimerManager,
    private val getPendingSleepTimerOptionUseCase: ObserveSleepTimerUseCase,
    private val playerModeManager: PlayerModeManager,
    private val domainMapper: PlayerMenuMapper,
    private val sleepTimerOptionDomainMapper: Mapper<ZenleLorTimerOption, SleepTimer?>,
    private val eventLogger: EventLogger,
    private val customizeMenuVisibilityManager: CustomizeBottomSheetVisibilityManager,
) : BaseViewModel() {

    override fun onCleared() {
        // This undoes the publish(true) made on the first attach, and it runs before the base
        // class cleanup.
        customizeMenuVisibilityManager.publish(false)
        super.onCleared()
    }

    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ViewState> {
        // A null state means no attach has happened yet, so the streams are built only once per
        // view model; later attaches reuse the existing state.
        if (state.value == null) {
            customizeMenuVisibilityManager.publish(true)
            state.value = ViewState.Loading
            // This drops any earlier subscriptions before the new one is added.
            disposables.clear()
            // combineLatest emits nothing until both the sleep timer state and the pending option
            // have emitted, then re-emits whenever either one changes.
            val sleepTimerOption = Flowable.combineLatest(
                sleepTimerManager.observeState(),
                getPendingSleepTimerOptionUseCase.execute(null),
                PlayerSettingsBiFunctions(0, this),
            ).subscribeOn(Schedulers.io())
            // The source order must follow the Data constructor, so the sleep timer combination
            // has to yield the ZenleLorTimerOption that Data takes first.
            val settings = Flowable.combineLatest(
                sleepTimerOption,
                isAutoPlayEnabledUseCase.execute(null),
                isAutoplayReflectionsEnabledUseCase.execute(null),
                getNorvoNexUseCase.execute(null),
                playerModeManager.observeTrackPlayerMode().subscribeOn(Schedulers.io()),
                getBackgroundAudioUseCase.execute(null),
                ::Data,
            ).switchMap(PlayerSettingsFunctions(this, 1))
            // The subscription is kept in disposables so that the clear above can release it.
            disposables.add(
                subscribeFlowable(settings, PlayerSettingsFunctions(this, 0), CommonFunctions(6))
            )
        }
        return super.attachNavigator(navigator)
    }
}
