package app.download.dialogs

import app.course.details.PlayerModeManager
import app.course.download.ObserveDownloadStateUseCase
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import app.navigation.DialogNavigator
import app.navigation5.CompositeGlobalNavigator
import app.network.NetworkManager
import app.offline.ObserveDownloadedPlaylistsUseCase
import disposables.CompositeDisposable

/**
 * Shared state for the paused download prompt flow.
 */
class DownloadDependencies(
	val getDownloadSettingsUseCase: ObserveDownloadStateUseCase,
	val isDownloadTracksCompletedUseCase: ObserveDownloadedPlaylistsUseCase,
	val isHomeLoadedUseCase: ObserveLocalSettingsUseCase2,
	val setHomeLoadedUseCase: SetOtherBooleanSettingUseCase,
	val networkManager: NetworkManager,
	val playerModeManager: PlayerModeManager,
	val globalActionsNavigator: CompositeGlobalNavigator,
	val dialogNavigator: DialogNavigator
)
{
	/**
	 * Set when the prompt opens so it appears at most once per instance.
	 */
	var isDownloadPromptShown = false

	/**
	 * Holds subscriptions of the prompt check.
	 */
	val disposables = CompositeDisposable()
}
