/*
 * Adapts partial-course DAO queries to PartialCourseSource, returning Rx Flowables and Singles.
 * Each observe method takes a DAO stream, wraps it in CourseFlowAdapter or FlowAdapter, may pass
 * it through a SuspendBlock transform, and converts the result with FlowableConverter. Paging runs
 * PartialCoursePageLoader as a suspend-backed Single.
 */
package app.cache2

import app.batch.FlowAdapter
import app.cache.query.CourseRepository
import app.cache.query.ListItemFlow
import app.cache.query.PartialCoursePageLoader
import app.coroutine.SuspendBlock
import app.course.source.PartialCourseSource
import app.zenmetro.MeditationCache
import app.mapper.EntityMapper2
import app.rx.coroutines.SingleBuilder
import executors.FlowableConverter
import flow.FlowBuilder
import kotlin.coroutines.EmptyCoroutineContext

class PartialCourseRepository(
    val dbCache: MeditationCache,
    val partialCourseDao: CourseRepository,
    val entityMapper: EntityMapper2,
    val entityWithCourseMapper: EntityMapper2,
    val entityWithPlaybackMapper: EntityMapper2
) : PartialCourseSource {

    /**
     * The DAO list stream is adapted by CourseFlowAdapter, then transformed by SuspendBlock,
     * before becoming a Flowable.
     */
    override fun observeCourses(
        ids: List<String>
    ) = FlowableConverter.toFlowable(
        FlowBuilder.transform(
            FlowBuilder.build(CourseFlowAdapter(partialCourseDao.observePartialCoursesList(ids), this, 1)),
            SuspendBlock(null, this, 9)
        )
    )

    /**
     * Runs with EmptyCoroutineContext; offset, limit and excludeIds go unchanged to the loader.
     */
    override fun loadPageExcluding(
        offset: Int,
        limit: Int,
        excludeIds: List<String>
    ) = SingleBuilder.fromSuspend(
        EmptyCoroutineContext,
        PartialCoursePageLoader(this, offset, limit, excludeIds, null, 2)
    )

    /**
     * The only method here that maps with entityWithCourseMapper instead of adapting through this
     * repository.
     */
    override fun observeByContentId(
        contentId: String
    ) = FlowableConverter.toFlowable(
        FlowAdapter(partialCourseDao.getByContentId(contentId), entityWithCourseMapper, 20)
    )

    /**
     * Same pipeline as observeCourses with a one-element id list, wrapped in ListItemFlow before
     * conversion.
     */
    override fun observeById(id: String) = FlowableConverter.toFlowable(
        FlowBuilder.build(
            ListItemFlow(
                FlowBuilder.transform(
                    FlowBuilder.build(
                        CourseFlowAdapter(partialCourseDao.observePartialCoursesList(listOf(id)), this, 1)
                    ),
                    SuspendBlock(null, this, 9)
                ),
                2
            )
        )
    )

    /**
     * Unlike the list pipelines, this passes 0 to CourseFlowAdapter and applies no SuspendBlock
     * transform.
     */
    override fun observeWithPlayback(id: String) = FlowableConverter.toFlowable(
        FlowBuilder.build(CourseFlowAdapter(partialCourseDao.getPartialCourseListByCourseWithPlayback(id), this, 0))
    )
}
