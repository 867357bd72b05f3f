/*
 * Loads the interlude settings screen by combining the stored settings, both autoplay flags and an
 * initial tab derived from the player mode. Each combined result is mapped through domainMapper
 * and posted into state as a ViewLoadedEvent. The load starts in attachNavigator and only while
 * state is still empty, so a later attach keeps the existing state.
 */
package app.interlude

import androidx.lifecycle.LiveData
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.backgroundaudio.IsAutoplayReflectionsEnabledUseCase
import app.events.InterludeEventProcessor
import app.flow3.ComposableScope
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.mapper.Mapper
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.cylarix.ObserveCylaRixUseCase as GetChunkSettingsUseCase
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable
import settings.NorvoNexModel

class NorvoNexViewModel(
    private val eventProcessor: InterludeEventProcessor,
    private val getNorvoNexUseCase: GetChunkSettingsUseCase,
    private val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    private val isAutoplayReflectionsEnabledUseCase: IsAutoplayReflectionsEnabledUseCase,
    private val domainMapper: Mapper<NorvoNexParams, NorvoNexViewItem>,
    private val playerModeManager: PlayerModeManager
) : BaseViewModel() {

    /**
     * Hands the injected processor to the base class.
     */
    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Once state holds a value, later attaches skip the reload.
        if (state.value == null) {
            // Drops any earlier subscription that has not posted yet, so only one load writes into
            // state.
            disposables.clear()
            // combineLatest waits until all four sources have emitted, then emits again on each
            // settings or autoplay change. The tab source emits once, so later emissions keep the
            // first tab. An active reflectionDetails selects Reflections; false or any null along
            // the chain selects General.
            disposables.add(
                Flowable.combineLatest(
                    getNorvoNexUseCase.createFlowable(null),
                    isAutoPlayEnabledUseCase.createFlowable(null).map { it.isEnabled },
                    isAutoplayReflectionsEnabledUseCase.createFlowable(null).map { it.isEnabled },
                    // the initially selected tab follows the current player mode
                    (playerModeManager as PlayerModeManager2).observePlayerMode().firstOrError()
                        .map { playerMode -> if (playerMode.playbackState?.reflectionDetails?.isActive == true) SettingsTab.Reflections else SettingsTab.General }
                        .toFlowable(),

                    { settings: NorvoNexModel, isAutoplayEnabled: Boolean, isAutoplayReflectionsEnabled: Boolean, selectedTab: SettingsTab ->
                        ViewLoadedEvent(
                            domainMapper.map(
                                NorvoNexParams(
                                    norvoNex = settings,
                                    isAutoplayEnabled = isAutoplayEnabled,
                                    isAutoplayReflectionsEnabled = isAutoplayReflectionsEnabled,
                                    selectedTab = selectedTab
                                )
                            )
                        )
                    }
                ).subscribeFlowable({ state.postValue(it) }) {}
            )
        }

        // Navigator handling is left to the base class after the load is set up.
        return super.attachNavigator(navigator)
    }
}
