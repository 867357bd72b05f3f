/*
 * Records the tracks to be removed in the manager's removal cache under the given key. When
 * repositoryType is 0, the input must be a list of CourseDataModel, and each course's courseId is
 * collected first. For any other repositoryType, the input must be a list of ids; a SwitchAction
 * is chained after the cache add, and the result is combined with deleting those courses from the
 * data store.
 */
package app.downloads

import app.actions.SwitchAction
import app.course3.CourseDataModel
import kotlin.collections.c0_2
import kotlin.jvm.functions.Function1

class TrackRemovalFunction(
  val manager: OfflineContentManager,
  val key: String,
  val repositoryType: Int,
) : Function1<kotlin.Any?, kotlin.Any?> {


  override fun invoke(trackIdsOrCourses: kotlin.Any?): kotlin.Any? {
    var trackIds: MutableList<String?>
    val repositoryType = this.repositoryType
    var key = this.key
    when (repositoryType) {
      0 -> {
        val courseIds = trackIdsOrCourses as List<*>
        val cache = this.manager.removeDownloadedTracksCache
        val courseId = courseIds

        trackIds = ArrayList(c0_2.r(courseIds, 10))
        for (course in courseId) {
          // Any element that is not a CourseDataModel makes this cast throw ClassCastException.
          trackIds.add((course as CourseDataModel).courseId)
        }
        return cache.add(key, trackIds)
      }
      else -> {
        val courseIds = trackIdsOrCourses as List<String>
        var completable = this.manager.removeDownloadedTracksCache.add(key, courseIds)
        completable = completable.h(SwitchAction(29, this.manager, key))
        val dataStore = this.manager.courseDataStore
        return fw.a.g(completable, dataStore.deleteCourses(courseIds))
      }
    }
  }

}
