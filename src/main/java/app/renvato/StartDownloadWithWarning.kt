/*
 * AnchorSelector subtype carrying the parameters for a download warning.
 */
package app.renvato

import warning.DownloadWarningParams

data class StartDownloadWithWarning(val params: DownloadWarningParams) : AnchorSelector()
