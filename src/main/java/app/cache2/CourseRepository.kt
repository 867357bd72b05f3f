/*
 * Implements CourseQueries over partialCourseDao by turning its observed or paged results into
 * mapped course streams. Each method starts from one DAO query, maps rows through an adapter that
 * wraps either a repository method or one of the three EntityMapper2 instances, and moves
 * subscription to the RxJava io scheduler. observeCoursesByIds feeds its deduplicated list into
 * mergeSessionsWithPacksAndAuthors through switchMap, and observeFirstCourse is built on
 * observeCoursesByIds, so changes to the former reach the latter. dbCache is stored but no method
 * here reads it.
 */
package app.cache2

import app.batch.BatchFetcher
import app.cache.query.ClipIdMapper
import app.cache.query.PagedCourseQuery
import app.zenmetro.Tagged
import app.playback.session.ArgAdapter
import courses.CourseQueries
import io.reactivex.Flowable
import io.reactivex.Single
import app.mapper.EntityMapper2

class CourseRepository(
    val dbCache: Tagged,
    val partialCourseDao: app.cache.query.CourseRepository,
    val entityMapper: EntityMapper2,
    val entityWithCourseMapper: EntityMapper2,
    val entityWithPlaybackMapper: EntityMapper2
) : CourseQueries {
    /**
     * distinctUntilChanged before switchMap avoids restarting the merge for an unchanged list, and
     * switchMap cancels the previous merge stream whenever a new list arrives, so output always
     * reflects the latest DAO emission.
     */
    override fun observeCoursesByIds(ids: List<String>): Flowable<*> =
            partialCourseDao.observePartialCourses(ids).map(SamAdapter(FirstItemMapper2(this, 1), 27))
                    .distinctUntilChanged()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .switchMap(
                            SamAdapter(
                                    FunctionAdapter6(
                                            1,
                                            this,
                                            CourseRepository::class.java,
                                            "mergeSessionsWithPacksAndAuthors",
                                            "mergeSessionsWithPacksAndAuthors(Ljava/util/List;)Lio/reactivex/Flowable;",
                                            0,
                                            6
                                    ),
                                    28
                            )
                    )

    /**
     * Same map-then-dedupe shape as observeCoursesByIds, but for one id and without the merge
     * step.
     */
    override fun observeCourseFlow(id: String): Flowable<*> =
            partialCourseDao.observeCourse(id).map(SamAdapter(FirstItemMapper2(this, 0), 22))
                    .distinctUntilChanged()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())

    override fun fetchCoursesPage(offset: Int, limit: Int, excludeIds: List<String>): Single<*> {
        // excludeIds is handed to BatchFetcher.fetchZipped together with the paged query built
        // from offset and limit, before any mapping happens.
        val page = BatchFetcher.fetchZipped(PagedCourseQuery(partialCourseDao, offset, limit, 1), excludeIds)
        // Wraps entityWithPlaybackMapper.mapFromEntities so each fetched page is converted as a
        // whole list in one call.
        val mapper = SamAdapter(
                FunctionAdapter6(
                        1,
                        entityWithPlaybackMapper,
                        EntityMapper2::class.java,
                        "mapFromEntities",
                        "mapFromEntities(Ljava/util/List;)Ljava/util/List;",
                        0,
                        7
                ),
                29
        )
        return page.map(mapper).subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    override fun observeCourseByContentId(contentId: String): Flowable<*> {
        // switchMap replaces the ClipIdMapper stream each time the course for contentId is
        // re-emitted, so results always follow the newest row.
        val courses = partialCourseDao.observeCourseById(contentId)
                .switchMap(ArgAdapter(ClipIdMapper(partialCourseDao, 2), 17))
        val mapper = SamAdapter(
                FunctionAdapter6(
                        1,
                        entityWithCourseMapper,
                        EntityMapper2::class.java,
                        "mapFromEntities",
                        "mapFromEntities(Ljava/util/List;)Ljava/util/List;",
                        0,
                        5
                ),
                21
        )
        // Unlike the other observers this chain has no distinctUntilChanged, so every upstream
        // emission reaches subscribers even when its content is unchanged.
        return courses.map(mapper)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
    }

    /**
     * Reuses observeCoursesByIds with a one-element list and narrows its output; that chain
     * already subscribes on io nearer the source, so the outer subscribeOn does not move where the
     * DAO query runs.
     */
    override fun observeFirstCourse(id: String): Flowable<*> =
            observeCoursesByIds(listOf(id)).map(SamAdapter(MapperFunction(1), 26))
                    .distinctUntilChanged()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
