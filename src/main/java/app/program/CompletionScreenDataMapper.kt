/*
 * Converts a ProgramCompletionScreenDataModel into a completion-screen model by copying title,
 * description and label and keeping only the String entries of contentIds. The reverse direction
 * always throws.
 */
package app.program

import app.course.types.ProgramCompletionScreenModel as CompletionScreenModel
import app.mapping5.DataMapper

class CompletionScreenDataMapper : DataMapper<Any, Any> {

    override fun toEntity(model: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        // Any other entity type fails this cast with a ClassCastException.
        val completionScreen = entity as ProgramCompletionScreenDataModel

        return CompletionScreenModel(
            title = completionScreen.title,
            description = completionScreen.description,
            label = completionScreen.label,
            contentIds = completionScreen.contentIds.filterIsInstance<String>(),
        )
    }
}
