/*
 * Use case that loads a course's tags by delegating to CourseTagsUseCase.fetchTags and dropping
 * null entries. The returned list therefore holds no nulls, even though its element type is
 * nullable.
 */
package app.course.tags

import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import data.tag.CourseTagDataModel as Tag

class CourseTagsExecutor(
    private val getCourseTagsUseCase: CourseTagsUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<String, List<Tag?>>(
    threadExecutor, postExecutionThread
) {
  /**
   * params is passed unchanged to fetchTags, which uses it as the course id.
   */
  public override fun createSingle(params: String): Single<List<Tag?>> =
    getCourseTagsUseCase.fetchTags(params).map { tags -> tags.filterNotNull() }
}
