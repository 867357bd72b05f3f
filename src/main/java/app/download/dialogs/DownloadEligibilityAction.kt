package app.download.dialogs

import app.download.settings.DownloadSettingsModel
import app.network.AndroidNetworkManager
import io.reactivex.rxjava3.core.Single

/**
 * Steps of the download prompt check, selected by [mode]:
 * 0 combines the download settings with the download completion state,
 * any other value decides from that pair whether the prompt is needed.
 */
class DownloadEligibilityAction(
	val dependencies: DownloadDependencies,
	val mode: Int
) : (Any?) -> Any?
{
	override fun invoke(arg: Any?): Any?
	{
		when (mode)
		{
			0 ->
			{
				// Cast only checks the upstream type; its value is ignored.
				arg as Boolean
				val downloadSettings = dependencies.getDownloadSettingsUseCase.downloadSettingsRepository.observeDownloadSettings().firstOrError()
				val tracksCompleted = dependencies.isDownloadTracksCompletedUseCase.buildSingle(null).firstOrError()
				// Latest settings and completion state are combined into a single pair.
				return Single.zip(downloadSettings, tracksCompleted) { settings, completed -> Pair(settings, completed) }
			}

			else ->
			{
				val pair = arg as Pair<*, *>
				val settings = pair.first as DownloadSettingsModel
				val isCompleted = pair.second as Boolean
				// Prompt needed only when Wi-Fi only is on, device is online without Wi-Fi, and
				// downloads are incomplete.
				return settings.isDownloadRestrictedToWiFi &&
					!(dependencies.networkManager as AndroidNetworkManager).isWifiConnected &&
					(dependencies.networkManager as AndroidNetworkManager).isConnected() &&
					!isCompleted
			}
		}
	}
}
