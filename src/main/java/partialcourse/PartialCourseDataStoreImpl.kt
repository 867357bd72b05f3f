package partialcourse

import app.course3.CourseDataModel
import app.functions4.CourseDataStore
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import dao.PlaylistItemDao
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

/**
 * The partial courses kept in the `partial_course` table: a clip is read as the stored course it is
 * part of (its contentId), or Empty when the clip or its course isn't stored.
 */
class PartialCourseDataStoreImpl(
    private val partialCourseDao: PlaylistItemDao,
    private val courseDataStore: CourseDataStore,
) : PartialCourseDataStore {
    override fun observePartialCourse(id: String): Flowable<Optional<CourseDataModel>> =
        partialCourseDao.observePartialCourse(id).asFlowable().switchMap { clips ->
            val clip = clips.firstOrNull() ?: return@switchMap Flowable.just<Optional<CourseDataModel>>(Empty)
            courseDataStore.observeCourseById(clip.contentId)
                .map<Optional<CourseDataModel>> { courses -> courses.firstOrNull()?.let { Success(it) } ?: Empty }
        }
}
