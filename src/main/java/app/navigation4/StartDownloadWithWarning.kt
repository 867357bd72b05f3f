/*
 * Carries the same single CourseChartKt payload as StartDownload, but as a distinct
 * IntroPartAction type.
 */
package app.navigation4

import app.async.CourseChartKt

data class StartDownloadWithWarning(val params: CourseChartKt) : IntroPartAction()
