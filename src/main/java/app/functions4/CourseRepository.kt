/*
 * Turns stored course data and course API responses into app-level Course models and streams.
 * Every read passes its records through courseDataMapper (or the partial-content and author
 * mappers), and every streaming read ends with distinctUntilChanged so that equal consecutive
 * results are not re-emitted. Progress writes go to courseDataStore, and a reset also books a job
 * with updateTracksScheduler. Apart from the injected stores, mappers and scheduler, no state is
 * shared between methods.
 */
package app.functions4

import app.api.CourseService
import app.author.AuthorDataStore
import app.cache.trackdownload.UpdateCoursesScheduler
import app.course.partial.PartialCourseDataStore
import app.mapping5.DataMapper
import app.pack.PackDataStore
import app.rx.fetchDbThenApi
import app.tags.TagDataStore
import kotlinx.datetime.Instant as Timestamp
import io.reactivex.rxjava3.core.Flowable as g_2
import io.reactivex.rxjava3.core.Single as v_2
import org.quasania.android.cache.daily.NextRandomizedZenmeTroIdCacheImpl
import org.quasania.android.cache.lessons.CoursesFinishedCounterCacheImpl

class CourseRepository(
    private val courseService: CourseService,
    private val courseDataStore: CourseDataStore,
    private val packDataStore: PackDataStore,
    private val authorDataStore: AuthorDataStore,
    private val partialCourseDataStore: PartialCourseDataStore,
    private val tagDataStore: TagDataStore,
    private val courseDataMapper: DataMapper,
    private val packDataMapper: DataMapper,
    private val authorDetailsDataMapper: DataMapper,
    private val partialCourseDataMapper: DataMapper,
    private val playableContentDataMapper: DataMapper,
    private val tagDataMapper: DataMapper,
    private val updateTracksScheduler: UpdateCoursesScheduler,
    private val coursesFinishedCounterCache: CoursesFinishedCounterCacheImpl,
    private val nextRandomizedZenmeTroIdCache: NextRandomizedZenmeTroIdCacheImpl
) {

    /**
     * Reads through authorDataStore rather than courseDataStore, and maps the whole response in
     * one courseDataMapper call instead of one call per item.
     */
    fun getCoursesByIds(ids: List<String>): v_2<List<Course>> =
        authorDataStore
            .getCourses(ids)
            .map { response -> courseDataMapper.map(response) }

    fun resetCourseProgress(id: String): io.reactivex.rxjava3.core.Completable {
        // The job is scheduled as soon as this method is called, even if the returned Completable
        // is never subscribed to or later fails.
        updateTracksScheduler.scheduleResetCourse(id)
        return courseDataStore.resetCoursesProgress(id)
    }

    fun updateCourseProgress(
        id: String,
        progress: Long,
        progressUpdatedDate: Timestamp
    ): io.reactivex.rxjava3.core.Completable {
        // Only hands the values to the store; progress is not checked or clamped here.
        return courseDataStore.mapProgress(id, progress, progressUpdatedDate)
    }

    /**
     * Emits whenever the stored record changes, minus mapped results equal to the one just before.
     */
    fun observeCourse(hash: String): g_2<Course> {
        return courseDataStore
            .observe(hash)
            .map {
                courseDataMapper.map(it)
            }
            .distinctUntilChanged()
    }
    fun observeCourses(ids: List<String>): g_2<List<Course>> {
        return courseDataStore
            .observe(ids)
            .map {
                it.map { course ->
                    courseDataMapper.map(course)
                }
            }
            .distinctUntilChanged()
    }

    fun observeCourseRefreshed(hash: String): g_2<Course> {
        // The API call is passed as a lambda, so courseService.getCourse runs only when
        // fetchDbThenApi invokes it, not while this stream is being built.
        return fetchDbThenApi(
            fetchDb = courseDataStore.observe(hash),
            fetchAPI = { courseService.getCourse(hash) }
        )
            .map {
                courseDataMapper.map(it)
            }
            .distinctUntilChanged()
    }

    fun observePartialContents(ids: ArrayList<String>):
        g_2<List<Pair<CoursePartialContentStatus, AuthorDetails>>> {
        // Each new status list makes switchMap drop the previous author subscription and start a
        // new observeAuthors(ids). zip pairs items by index and stops at the shorter list, so 3
        // statuses and 2 authors give 2 pairs.
        return packDataStore
            .observePartialContents(ids)
            .map {
                it.map { content ->
                    partialCourseDataMapper.map(content)
                }
            }
            .switchMap { statuses ->
                authorDataStore.observeAuthors(ids)
                    .map { authors ->
                        statuses.zip(authors.map { author -> authorDetailsDataMapper.map(author) })
                    }
            }
            .distinctUntilChanged()
    }

    fun observeCourseInPack(courseId: String, packId: String):
        g_2<Pair<Course, PlayablePackItemLocalData?>?> {
        // The store takes packId before courseId, the reverse of this method's parameter order.
        return courseDataStore.observeCourseInPack(packId, courseId)
            .map {
                // The raw record can be null, so localData is read with a safe call and the pair's
                // second value may be null.
                courseDataMapper.map(it) to it?.localData
            }
            .distinctUntilChanged()
    }

    fun observeAllCourses(): g_2<List<Course>> {
        return courseDataStore
            .observeAllCourses()
            .map {
                it.map { course ->
                    courseDataMapper.map(course)
                }
            }
            .distinctUntilChanged()
    }
}
