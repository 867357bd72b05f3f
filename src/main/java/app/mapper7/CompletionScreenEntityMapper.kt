/*
 * Extension functions convert a program completion screen between its model and stored form. On
 * the way in they attach an owner id and level, and they pack the content id list into one
 * comma-joined string.
 */
package app.mapper7

import app.entity.CourseLevel
import app.entity.ProgramCompletionScreenEntity
import app.program.ProgramCompletionScreenDataModel

object CompletionScreenEntityMapper {
    fun ProgramCompletionScreenDataModel.toEntity(
        ownerId: String,
        ownerType: CourseLevel,
    ) = ProgramCompletionScreenEntity(
        ownerId = ownerId,
        ownerType = ownerType,
        title = title,
        description = description,
        label = label,
        contentIds = if (contentIds.isEmpty()) {
            // An empty list is stored as null rather than an empty string, and toModel reads null
            // back as an empty list.
            null
        } else {
            contentIds.joinToString(",")
        },
    )

    fun ProgramCompletionScreenEntity.toModel(): ProgramCompletionScreenDataModel {
        return ProgramCompletionScreenDataModel(
            title = title,
            description = description,
            label = label,
            contentIds = contentIds
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?: listOf(),
        )
    }
}
