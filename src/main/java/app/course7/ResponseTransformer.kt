/*
 * Maps a list of course fragments to models in order, reusing the repository's response mapper for
 * each element.
 */
package app.course7

import app.course3.CourseDataModel
import app.fragment.CourseFragment

class ResponseTransformer(
    private val repository: CourseRepository
) : (List<CourseFragment>) -> List<CourseDataModel> {
    override fun invoke(courseFragments: List<CourseFragment>): List<CourseDataModel> {
        return courseFragments.map { repository.responseMapper.map(it) }
    }
}
