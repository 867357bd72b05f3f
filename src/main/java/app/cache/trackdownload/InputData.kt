/*
 * Holds one course plus the download settings that are turned into worker input.
 */
package app.cache.trackdownload

import app.course3.CourseDataModel as Course

data class InputData(
    val course: Course,
    val coursesIds : List<String>,
    val maxSmartDownloadedFilesLimit : Int,
    val isDownloadRestrictedToWiFi : Boolean
)
