/*
 * Builds a ProgramModel from a pair of raw program data and a course map. Each nullable data enum
 * is translated case by case into its model counterpart. The optional completion screen goes
 * through the injected completion-screen mapper. Each part goes through the injected part mapper
 * together with the same course map. Reverse mapping is not supported.
 */
package app.program

import app.course.types.ProgramCompletionScreenModel as CompletionScreenModel
import app.course.types.CourseKind
import app.course.types.ProgramModel
import app.course.types.ProgramPartModel
import app.course.types.ScheduleUnit
import app.course.types.TrainingStage
import app.mapping5.DataMapper

class ProgramDataMapper(
    val partDataMapper: DataMapper<Any, Any>,
    val completionScreenDataMapper: DataMapper<Any, Any>,
) : DataMapper<Any, Any> {

    override fun toEntity(model: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): ProgramModel {
        // The generic cast is unchecked, so a pair with the wrong contents fails only when first
        // is read as ProgramDataModel below.
        val pair = entity as Pair<ProgramDataModel, Map<*, *>>

        val programData = pair.first
        val coursesByHash = pair.second

        // These whens are expressions without else, so they must cover every enum constant. A
        // missing value stays null in the model, and a new constant breaks compilation here.
        val trainingStage = when (programData.category) {
            ProgramCategory.Life -> TrainingStage.Life
            ProgramCategory.Practice -> TrainingStage.Practice
            ProgramCategory.Theory -> TrainingStage.Theory
            null -> null
        }
        val courseKind = when (programData.type) {
            CourseType.Challenge -> CourseKind.Challenge
            CourseType.Course -> CourseKind.Course
            CourseType.CaldeLix -> CourseKind.CaldeLix
            null -> null
        }
        val scheduleUnit = when (programData.interval) {
            PeriodType.Day -> ScheduleUnit.Day
            PeriodType.Phase -> ScheduleUnit.Phase
            PeriodType.Unit -> ScheduleUnit.Unit
            null -> null
        }

        val completionScreen = programData.completionScreen?.let {
            completionScreenDataMapper.toModel(it) as CompletionScreenModel
        }

        // Every part receives the program's full course map. Part order is kept, and the list is
        // copied into an ArrayList for the model.
        val parts = programData.parts.map { part ->
            partDataMapper.toModel(Pair(part, coursesByHash)) as ProgramPartModel
        }

        return ProgramModel(
            id = programData.id,
            title = programData.title,
            subtitle = programData.subtitle,
            description = programData.description,
            summary = programData.summary,
            summaryTitle = programData.summaryTitle,
            label = programData.label,
            labelUntil = programData.labelUntil,
            isNewUntil = programData.isNewUntil,
            publishDate = programData.publishDate,
            isAutoPlayEnabled = programData.isAutoPlayEnabled,
            category = trainingStage,
            type = courseKind,
            interval = scheduleUnit,
            imageUri = programData.imageUri,
            completionScreen = completionScreen,
            parts = ArrayList(parts),
        )
    }
}
