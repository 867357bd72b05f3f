/*
 * Wraps a single CourseChartKt parameter object as an IntroPartAction.
 */
package app.navigation4

import app.async.CourseChartKt

data class StartDownload(val params: CourseChartKt) : IntroPartAction()
