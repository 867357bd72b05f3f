/*
 * Holds a list of session ids together with one download state for all of them.
 */
package app.navigation4

import download.DownloadState

data class SavedSessionBottomSheetDetails(
	val sessionsIds: ArrayList<Any?>,
	val downloadState: DownloadState,
)
