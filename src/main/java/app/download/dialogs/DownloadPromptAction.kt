/*
 * Drives the paused-download prompt that DownloadDependencies.onResume raises once the home screen
 * has loaded.
 */
package app.download.dialogs

import dialogs.DialogBuilder
import app.globalactions.OpenDownloadsAction
import app.screen.disableScreenAlwaysOn
import org.quasania.android.R
import org.quasania.android.activity.MainActivity

/**
 * Callbacks of the paused download prompt, selected by [mode]:
 * 0 shows the prompt when needed, 1 builds its content, any other value handles its action button.
 */
class DownloadPromptAction(
	val dependencies: DownloadDependencies,
	val activity: MainActivity,
	val mode: Int
) : (Any?) -> Unit
{
	override fun invoke(arg: Any?)
	{
		when (mode)
		{
			0 ->
			{
				if (arg as Boolean)
				{
					// Set before the dialog is shown, so later onResume calls return early.
					dependencies.isDownloadPromptShown = true
					// The dialog gets a mode 1 instance as its content builder.
					dependencies.dialogNavigator.show(DownloadPromptAction(dependencies, activity, 1))
				}
			}

			1 ->
			{
				val builder = arg as DialogBuilder
				builder.title(R.string.download_paused_title)
				builder.description(R.string.download_paused_description)
				builder.positiveButton(DownloadPromptAction(dependencies, activity, 2), R.string.download_paused_action)
				// The negative button only dismisses the dialog.
				builder.negativeButton({ dismiss: () -> Unit -> dismiss() }, R.string.ok)
			}

			else ->
			{
				val dismiss = arg as () -> Any?
				dependencies.playerModeManager.pausePlayback()
				activity.disableScreenAlwaysOn()
				dependencies.globalActionsNavigator.navigate(OpenDownloadsAction())
				dismiss()
			}
		}
	}
}
