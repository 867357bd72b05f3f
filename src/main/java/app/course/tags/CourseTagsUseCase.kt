/*
 * Looks up a course by id in the repository and returns its tags, keeping only CourseTagDataModel
 * instances. createSingle and fetchTags build the same Single. This lets CourseTagsExecutor call
 * fetchTags directly instead of going through the UseCase pipeline.
 */
package app.course.tags

import app.functions4.CourseDataStore as CourseRepository
import data.tag.CourseTagDataModel as Tag
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

class CourseTagsUseCase(
    private val courseRepository: CourseRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, List<Tag?>>(
    threadExecutor, postExecutionThread
) {
  public override fun createSingle(params: String): Single<List<Tag?>> = fetchTags(params)

  /**
   * filterIsInstance also removes nulls, because null is not an instance of Tag.
   */
  fun fetchTags(params: String): Single<List<Tag?>> =
    courseRepository.getCourseById(params).map { course -> course.tags.filterIsInstance<Tag>() }
}
