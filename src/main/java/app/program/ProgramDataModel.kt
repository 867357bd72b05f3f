/*
 * Raw program data from the program store. It holds nullable enums and dates, an optional
 * completion screen, and nested parts whose unit items name the courses ProgramRepository loads.
 * ProgramDataMapper does not carry authorRelations into ProgramModel.
 */
package app.program

import kotlinx.datetime.Instant

data class ProgramDataModel(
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
    val category: ProgramCategory?,
    val type: CourseType?,
    val interval: PeriodType?,
    val imageUri: String?,

    val completionScreen: ProgramCompletionScreenDataModel?,

    val parts: List<ProgramPartDataModel>,

    val authorRelations: List<Any>,
)
