/*
 * Builds a ProgramPartModel from a pair of raw part data and the program's course map. It mirrors
 * ProgramDataMapper one level down. fontColor is mapped to a button style, and the optional
 * completion screen goes through the injected completion-screen mapper. Each unit is mapped with
 * that same course map by the injected unit mapper. Reverse mapping is not supported.
 */
package app.program

import app.course.types.ButtonStyle
import app.course.types.ProgramCompletionScreenModel as CompletionScreenModel
import app.course.types.ProgramPartModel
import app.course.types.ProgramUnitModel
import app.mapping5.DataMapper

class ProgramPartDataMapper(
    val unitDataMapper: DataMapper<Any, Any>,
    val completionScreenDataMapper: DataMapper<Any, Any>,
) : DataMapper<Any, Any> {

    override fun toEntity(model: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): ProgramPartModel {
        // The cast is unchecked, so bad pair contents surface only when first is read as
        // ProgramPartDataModel.
        val pair = entity as Pair<ProgramPartDataModel, Map<*, *>>

        val programPartData = pair.first
        val coursesByHash = pair.second

        // Covers both FontColor values with no null case, because fontColor is non-null in the
        // data.
        val buttonStyle = when (programPartData.fontColor) {
            FontColor.Default -> ButtonStyle.Default
            FontColor.Secondary -> ButtonStyle.Secondary
        }

        val completionScreen = programPartData.completionScreen?.let {
            completionScreenDataMapper.toModel(it) as CompletionScreenModel
        }

        // All units share one course map, so a course referenced from several units resolves to
        // the same entry.
        val units = programPartData.units.map { unit ->
            unitDataMapper.toModel(
                Pair(unit, coursesByHash),
            ) as ProgramUnitModel
        }

        return ProgramPartModel(
            id = programPartData.id,
            programId = programPartData.programId,
            title = programPartData.title,
            description = programPartData.description,
            position = programPartData.position,
            fontColor = buttonStyle,
            imageUri = programPartData.imageUri,
            recommendedContentIds = programPartData.recommendedContentIds,
            completionScreen = completionScreen,
            units = ArrayList(units),
        )
    }
}
