/*
 * Fetches one course by id through the GraphQL store it extends, and maps the course fragment with
 * the injected mapper.
 */
package app.course7

import app.course3.CourseDataModel
import app.fragment.CourseFragment
import app.graphql.CourseQuery
import app.mapper.Mapper
import app.network.auth.ResponseValidator
import app.network3.ApolloWrapper
import app.logging4.WafBlockLogger
import app.store.TransactionalStore
import filemanager.FileManager as FileDownloader
import app.util.optional.Empty
import app.util.optional.Success

class CourseRepository(
    apolloWrapper: ApolloWrapper,
    responseValidator: ResponseValidator,
    awsWafChecker: WafBlockLogger,
    val fileDownloader: FileDownloader,
    val responseMapper: Mapper<CourseFragment, CourseDataModel>
) : TransactionalStore(apolloWrapper.apolloClient, responseValidator, awsWafChecker) {

    /**
     * Returns Success wrapping the mapped model, or Empty when the response has no data, no course
     * or no course fragment. The mapper is not called in any of those cases.
     */
    suspend fun loadCourse(contentId: String): Any {
        val response = executeOperation(CourseQuery(contentId))
        return response.data?.course?.courseFragment
            ?.let(responseMapper::map)
            ?.let(::Success)
            ?: Empty
    }
}
