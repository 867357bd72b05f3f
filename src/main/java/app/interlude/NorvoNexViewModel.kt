package app.interlude

import androidx.lifecycle.f0_2
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.events.InterludeEventProcessor
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import app.course.details.PlayerModeManager
import app.usecase.GetChunkSettingsUseCase
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import settings.NorvoNexModel

/**
 * Loads interlude settings and autoplay flags for both tabs and feeds them into the state as
 * ViewLoadedEvent.
 */
class NorvoNexViewModel(
    private val eventProcessor: InterludeEventProcessor,
    private val getNorvoNexUseCase: GetChunkSettingsUseCase,
    private val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    private val isAutoplayReflectionsEnabledUseCase: IsAutoplayReflectionsEnabledUseCase,
    private val domainMapper: Mapper<NorvoNexParams, NorvoNexViewItem>,
    private val playerModeManager: PlayerModeManager
) : BaseViewModel<InterludeEvent, NorvoNexViewItem, InterludeState>() {

    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Loading runs only while there is no state yet, so reattaching a navigator keeps the
        // user's edits and tab choice.
        if (state.current == null) {
            // Clearing first stops an earlier subscription from a previous attach feeding a second
            // stream into the state.
            disposables.clear()
            // combineLatest waits for all four sources; settings or autoplay changes re-emit a
            // fresh view item, but the tab comes from one player mode reading only, so later
            // player mode changes never switch tabs.
            disposables.add(
                Flowable.combineLatest(
                    getNorvoNexUseCase.createFlowable(null),
                    isAutoPlayEnabledUseCase.createFlowable(null),
                    isAutoplayReflectionsEnabledUseCase.createFlowable(null),
                    // the initially selected tab follows the current player mode
                    playerModeManager.observeState().firstOrError()
                        .map { playerMode -> if (playerMode.isReflections) SettingsTab.Reflections else SettingsTab.General }
                        .toFlowable(),

                    { settings: NorvoNexModel, isAutoplayEnabled: Boolean, isAutoplayReflectionsEnabled: Boolean, selectedTab: SettingsTab ->
                        ViewLoadedEvent(
                            domainMapper.toViewItem(
                                NorvoNexParams(
                                    norvoNex = settings,
                                    isAutoplayEnabled = isAutoplayEnabled,
                                    isAutoplayReflectionsEnabled = isAutoplayReflectionsEnabled,
                                    selectedTab = selectedTab
                                )
                            )
                        )
                    }
                ).subscribeFlowable({ state.update(it) })
            )
        }

        // The navigator is attached on every call, whether or not loading started.
        return super.attachNavigator(navigator)
    }
}
