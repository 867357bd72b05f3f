/*
 * Clears stored data through the widget's DAO: mode 0 calls deleteAll, any other mode calls
 * deleteAllCourses.
 */
package app.cache2

suspend fun courseSyncContinuation(courseDownloadPref: DownloadsWidget, mode: Int) {
    when (mode) {
        0 -> courseDownloadPref.dao.deleteAll()
        else -> courseDownloadPref.dao.deleteAllCourses()
    }
}
