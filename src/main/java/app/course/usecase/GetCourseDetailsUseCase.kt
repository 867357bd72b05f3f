/*
 * Builds a live stream of a course's details by merging five repository streams through
 * combineLatest and a DetailsCombiner. Nothing is emitted until every source has emitted at least
 * once; after that, any change in one source triggers a new combination, and consecutive equal
 * results are dropped.
 */
package app.course.usecase

import combiners.DetailsCombiner
import app.functions4.CourseRepository
import courses.FunctionAdapter
import courses.RepositoryMapper
import app.util.optional.Optional2
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import app.scheduling.SchedulerProvider
import selectors.ValueSelector
import app.threading.ThreadExecutor

class GetCourseDetailsUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<CoursePackParams, Optional2<*>>(threadExecutor, postExecutionThread, 3) {

    override fun createFlowable(params: CoursePackParams): Flowable<Optional2<*>> {
        return buildCourseDetails(params)
    }

    fun buildCourseDetails(params: CoursePackParams): io.reactivex.rxjava3.core.Flowable<Optional2<*>> {
        val id = params.courseId
        val packId = params.packId
        val repo = courseRepository
        // The sources are, in order: the course (pack-scoped when packId is set, otherwise
        // getCourses on a one-element list), the pack id passed through a RepositoryMapper with
        // switchMap so only the latest pack's stream stays subscribed, the details, the course
        // itself, and the stored state.
        return Flowable.combineLatest(
            if (packId != null) repo.getPackCourse(id, packId) else repo.getCourses(listOf(id)).map(FunctionAdapter(ValueSelector(6), 17)),
            (if (packId != null) Flowable.just(packId) else repo.packSource.observePack(id).map(FunctionAdapter(ValueSelector(7), 26))).switchMap(FunctionAdapter(RepositoryMapper(repo, 20), 27)).distinctUntilChanged(),
            repo.detailsSource.observeDetails(id),
            repo.courseSource.observeCourse(id),
            repo.stateSource.loadState(id).m(),
            FunctionAdapter(DetailsCombiner(2, repo), 13)
        ).distinctUntilChanged()
    }
}
