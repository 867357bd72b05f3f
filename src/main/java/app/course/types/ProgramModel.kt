/*
 * Top of a nested tree: a program holds parts, each part holds units, and each unit holds items
 * that may reference a course.
 */
package app.course.types

import kotlinx.datetime.Instant

/**
 * Every field except id, title, isAutoPlayEnabled and parts may be null; parts is a mutable
 * ArrayList.
 */
data class ProgramModel(
    val id: String,
    val title: String,
    val subtitle: String?,
    val description: String?,
    val summary: String?,
    val summaryTitle: String?,
    val label: String?,
    val labelUntil: Instant?,
    val isNewUntil: Instant?,
    val publishDate: Instant?,
    val isAutoPlayEnabled: Boolean,
    val category: TrainingStage?,
    val type: CourseKind?,
    val interval: ScheduleUnit?,
    val imageUri: String?,
    val completionScreen: ProgramCompletionScreenModel?,
    val parts: ArrayList<ProgramPartModel>
)
