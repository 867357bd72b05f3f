/*
 * Receives either a dismiss function from a dialog button or the zipped check result from
 * DownloadManager.confirmDownload, and then opens a settings dialog, opens a size warning, or
 * starts the download directly.
 */
package app.download.dialogs

import app.content.DownloadWarningDialogContent
import app.network.AndroidNetworkManager
import app.widgets.DownloadSettingDialogContent
import app.download.dialogs.DownloadRequest
import lang.Triple
import org.quasania.android.R

/**
 * Callbacks of the download dialogs, selected by [mode]:
 * 0 and 1 start the download, 2 starts it bypassing the Wi-Fi only setting,
 * any other value handles the result of the download check.
 */
class DownloadDialogAction(
	val manager: DownloadManager,
	val request: DownloadRequest,
	val mode: Int
) : (Any?) -> Unit
{
	override fun invoke(arg: Any?)
	{
		when (mode)
		{
			0 ->
			{
				// Dialog buttons pass their dismiss function; the download starts before the
				// dialog closes.
				val dismiss = arg as () -> Any?
				manager.startDownload(request, false)
				dismiss()
			}

			1 ->
			{
				val dismiss = arg as () -> Any?
				manager.startDownload(request, false)
				dismiss()
			}

			2 ->
			{
				val dismiss = arg as () -> Any?
				manager.startDownload(request, true)
				dismiss()
			}

			else ->
			{
				val dialogNavigator = manager.dialogNavigator
				val networkManager = manager.networkManager
				// In the check result, first says whether the download is large, second is its
				// size, and third is a flag that sends the user to the settings dialog when there
				// is no Wi-Fi.
				val result = arg as Triple<*, *, *>
				val isLargeDownload = result.first as Boolean
				val downloadSize = (result.second as Number).toFloat()
				// The settings dialog takes priority over the size warning: a large download off
				// Wi-Fi with the flag set still gets the settings dialog.
				if (result.third as Boolean && !(networkManager as AndroidNetworkManager).isWifiConnected)
				{
					dialogNavigator.show(DownloadSettingDialogContent(manager, downloadSize, request, 3))
				}
				else if (isLargeDownload)
				{
					val stringProvider = manager.stringProvider
					val body = if ((networkManager as AndroidNetworkManager).isWifiConnected)
						// The warning text includes the size, and its wording depends on whether
						// Wi-Fi is connected.
						stringProvider.getFormattedString(R.string.large_download_warning_description_wifi, downloadSize) else
						stringProvider.getFormattedString(R.string.large_download_warning_description_mobile_data, downloadSize)

					dialogNavigator.show(DownloadWarningDialogContent(body, manager, request, 24))
				}
				else
				{
					manager.startDownload(request, false)
				}
			}
		}
	}
}
