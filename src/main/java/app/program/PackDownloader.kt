/*
 * Converts a unit data model, paired with a course lookup map keyed by string, into a
 * ProgramUnitModel. The completion screen and each item are handed to injected mappers. Only this
 * direction is supported; toEntity always throws.
 */
package app.program

import app.course.types.ProgramCompletionScreenModel as CompletionScreenModel
import app.course.types.ProgramUnitItemModel
import app.course.types.ProgramUnitModel
import app.course3.CourseDataModel
import app.mapping5.DataMapper

class PackDownloader(
    private val itemDataMapper: DataMapper<Any, Any>,
    private val completionScreenDataMapper: DataMapper<Any, Any>
) : DataMapper<Any, Any> {

    override fun toModel(entity: Any): Any {
        // The cast is unchecked and verifies only Pair, so a wrong unit or map type fails later,
        // when the fields are read.
        val result = entity as Pair<ProgramUnitDataModel, Map<String, CourseDataModel>>

        val (unit, courses) = result

        // A missing completion screen stays null, and the screen mapper is not called.
        val completionScreenModel = unit.completionScreen?.let {
            completionScreenDataMapper.toModel(it) as CompletionScreenModel
        }

        // Each item is mapped together with the course lookup table
        val items = unit.items.map {
            // Items keep their input order, and the mapper receives the (item, courses) Pair shape
            // that PackInstaller.toModel casts its input to.
            itemDataMapper.toModel(Pair(it, courses)) as ProgramUnitItemModel
        }

        return ProgramUnitModel(
            id = unit.id,
            programPartId = unit.programPartId,
            title = unit.title,
            subtitle = unit.subtitle,
            description = unit.description,
            position = unit.position,
            completionScreen = completionScreenModel,
            items = ArrayList(items)
        )
    }

    override fun toEntity(model: Any): Any =
        throw UnsupportedOperationException("This operation is not supported")
}
