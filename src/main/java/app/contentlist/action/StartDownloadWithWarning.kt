/*
 * Event, not an action, carrying a course download request.
 */
package app.contentlist.action

import app.download.dialogs.CoursesDownloadRequest

data class StartDownloadWithWarning(val params: CoursesDownloadRequest) : ContentEvent()
