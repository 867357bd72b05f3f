/*
 * Navigation event the handler turns into a download with these parameters.
 */
package app.pack

import app.download.DownloadParams

data class StartDownloadWithWarning(val params: DownloadParams) : NavigationEvent()
