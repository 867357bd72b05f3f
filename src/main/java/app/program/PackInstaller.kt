package app.program

import app.course.types.MediaKind
import app.course.types.ProgramUnitItemModel
import app.course3.CourseDataModel
import app.mapping5.DataMapper
import course2.CourseModel

class PackInstaller(
    private val courseDataMapper: DataMapper<CourseModel, CourseDataModel>
) : DataMapper<Any, Any> {

    override fun toModel(entity: Any): Any {
        val result = entity as Pair<ProgramUnitItemDataModel, Map<String, CourseDataModel>>

        val (data, courses) = result

        // A null type leaves mediaKind null. The when has no else, so every ContentType
        // value needs a branch here.
        val kind = data.type?.let { type ->
            when (type) {
                ContentType.Action -> MediaKind.Action
                ContentType.Course -> MediaKind.Course
                ContentType.Clip -> MediaKind.Clip
            }
        }

        // Only course items carry a course, looked up by the item's hash
        val course = if (data.type == ContentType.Course) {
            // A hash missing from the course table gives a null course, not an error.
            courses[data.hash]?.let { courseDataModel ->
                courseDataMapper.toModel(courseDataModel) as CourseModel
            }
        } else {
            // Action and clip items never carry a course, even if their hash is in the table.
            null
        }

        // The item hash is exposed as the model's hash.
        return ProgramUnitItemModel(
            id = data.id,
            hash = data.hash,
            position = data.position,
            type = kind,
            course = course
        )
    }

    override fun toEntity(model: Any): Any =
        throw UnsupportedOperationException("This operation is not supported")

}
