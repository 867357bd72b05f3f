package app.download.dialogs

import app.log.Logger2

/**
 * Dismiss (modes 0 and 1) and error (other modes) callbacks that release the pending download subscriptions.
 */
class DownloadErrorAction(val manager: DownloadManager, val mode: Int) : (Any?) -> Unit {
	override fun invoke(arg: Any?) {
		when (mode) {
			0 -> {
				val dismiss = arg as () -> Any?
				manager.disposables.clear()
				dismiss()
			}

			1 -> {
				val dismiss = arg as () -> Any?
				manager.disposables.clear()
				dismiss()
			}

			2 -> {
				// Errors are logged, then subscriptions cleared so later requests are not blocked.
				Logger2.logError(arg as Throwable)
				manager.disposables.clear()
			}

			else -> {
				Logger2.logError(arg as Throwable)
				manager.disposables.clear()
			}
		}
	}
}
