/*
 * Reports course progress once as a ContentProgress, pairing the DAO's progress-count stream with
 * its total-count stream and taking the first combined pair.
 */
package app.course.download

import app.functions4.CourseRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class ObserveCoursesUseCase(
    val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, ContentProgress>(threadExecutor, postExecutionThread, 4) {

    /**
     * combineLatest emits only after both streams have produced a value; first falls back to
     * ContentProgress(0, 0) if the combined stream completes without emitting.
     */
    public override fun createSingle(param: Void?): Single<ContentProgress> {
        return Flowable.combineLatest(
            courseRepository.courseDao.countProgress().distinctUntilChanged(),
            courseRepository.courseDao.countTotal().distinctUntilChanged(),
            { p1, p2 -> ContentProgress(p1, p2) }
        ).first(ContentProgress(0, 0))
    }
}
