/*
 * Sends progress commands for one piece of content through CourseRepository. Invoking the object
 * marks the content as played, and resetProgress clears its progress. Each call first maps the
 * ContentType to a ResetType value, then runs a mutation that carries the content id and that
 * value.
 */
package app.course7

import contentinfo.ContentKind as ContentType
import app.graphql.MarkAsPlayedMutation
import app.graphql.ResetContentMutation
import app.api.input.ResetType as BoxAlignment
import app.api.input.ResetType as ObjectSerializer

class CourseFetchLambda(
    private val repository: CourseRepository,
    private val contentId: String,
    private val contentType: ContentType
) {
    suspend operator fun invoke() {
        // BoxAlignment and ObjectSerializer are both aliases of ResetType, so both methods choose
        // from the same set of values.
        val course = when (contentType) {
            ContentType.Course -> BoxAlignment.course
            ContentType.Clip -> BoxAlignment.clip
            ContentType.Daily -> BoxAlignment.daily
            ContentType.Moment -> BoxAlignment.moment
        }

        repository.executeCommand(MarkAsPlayedMutation(contentId, course))
    }

    suspend fun resetProgress() {
        val course = when (contentType) {
            ContentType.Course -> ObjectSerializer.course
            ContentType.Clip -> ObjectSerializer.clip
            ContentType.Daily -> ObjectSerializer.daily
            ContentType.Moment -> ObjectSerializer.moment
        }

        repository.executeCommand(ResetContentMutation(contentId, course))
    }
}
