/*
 * Acts as a single Function1 whose kind selects the conversion, with every case relying on the
 * manager. Kind 0 takes an optional playlist, collects the courses from its sessions, keeps only
 * those not yet downloaded, and maps them to entities. Kind 1 increments an optional count and
 * stores the result in the downloaded-session cache. Kind 3 passes a course list to
 * processCourses. Kind 2 and all other kinds map a course list to entities.
 */
package app.downloads

import app.playlist2.PlaylistData
import app.course3.CourseDataModel
import app.util.optional.Optional2
import kotlin.jvm.functions.Function1

class PlaylistMapper(
  val manager: OfflineContentManager,
  val kind: Int,
) : Function1<Any?, Any?> {

  override fun invoke(input: Any?): Any? {
    var tracks: MutableList<CourseDataModel>
    when (this.kind) {
      0 -> {
        input as Optional2<PlaylistData>
        val m = this.manager
        val playlistData = input.getOrNull()
        var courses = playlistData?.sessions
        var notDownloaded: MutableList<CourseDataModel>? = null
        // When the playlist is absent or has no sessions, notDownloaded stays null and toEntities
        // receives null. For example, sessions holding A (downloaded), B (not downloaded) and a
        // null course produce the list [B].
        if (playlistData == null || courses == null)
          courses = null
        else {
          val list = mutableListOf<CourseDataModel>()
          for (slot in courses) {
            slot.course()?.let {
              list.add(it)
            }
          }
          tracks = mutableListOf()
          for (course in list) {
            if (!course.isDownloaded) tracks.add(course)
          }
          notDownloaded = tracks
        }
        return m.dataMapper.toEntities(notDownloaded)
      }

      1 -> {
        input as Optional2<Int>
        val n = this.manager
        // An empty optional counts as 0, so the cache receives 1.
        val currentCount = input.getOrNull() ?: 0
        return n.downloadedSessionCountCache.add(currentCount + 1)
      }

      2 -> {
        tracks = input as MutableList<CourseDataModel>
        return manager.dataMapper.toEntities(tracks)
      }
      3 -> {
        tracks = input as MutableList<CourseDataModel>
        return manager.processCourses(tracks)
      }
    }
    // Reached by every kind from 4 upward, and by negative kinds; these behave the same as kind 2.
    tracks = input as MutableList<CourseDataModel>
    return manager.dataMapper.toEntities(tracks)
  }
}
