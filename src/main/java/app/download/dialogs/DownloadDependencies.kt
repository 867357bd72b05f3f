package app.download.dialogs

import app.course.details.PlayerModeManager
import app.course.download.ObserveDownloadStateUseCase
import app.home.state.ObserveLocalSettingsUseCase2
import app.home.state.SetOtherBooleanSettingUseCase
import dialogs.DialogNavigator
import app.navigation5.CompositeGlobalNavigator
import app.network.NetworkManager
import app.offline.ObserveDownloadedPlaylistsUseCase
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.log.Logger2
import org.quasania.android.activity.MainActivity
import io.reactivex.rxjava3.core.Single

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

	/**
	 * A new activity starts before its home has loaded, so the home-loaded setting is reset and
	 * the prompt waits for the home screen.
	 */
	fun onCreate()
	{
		disposables.add(setHomeLoadedUseCase.buildFlowFor(false).subscribe({}, { Logger2.logError(it) }))
	}

	/**
	 * Once the home has loaded, checks whether downloads are held back (Wi-Fi only, online
	 * without Wi-Fi, downloads incomplete) and, if so, shows the paused download prompt once.
	 */
	fun onResume(activity: MainActivity)
	{
		if (isDownloadPromptShown) return
		disposables.add(
			isHomeLoadedUseCase.buildSingle(null)
				.filter { it == true }
				.firstOrError()
				.flatMap { DownloadEligibilityAction(this, 0).invoke(it) as Single<*> }
				.map { DownloadEligibilityAction(this, 1).invoke(it) as Boolean }
				.subscribe({ DownloadPromptAction(this, activity, 0).invoke(it) }, { Logger2.logError(it) })
		)
	}

	/** Stops a pending check while the activity is paused. */
	fun onPause()
	{
		disposables.clear()
	}
}
