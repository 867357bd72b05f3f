/*
 * Room entity for program_table holding a program's texts, label, new and publish instants,
 * autoplay flag and the enum-typed category, type and interval. The primary constructor also takes
 * the three ignored values, which are not columns. So the secondary constructor, which takes only
 * stored columns and passes null and empty lists for the rest, gives Room a constructor it can
 * call when it builds objects from rows.
 */
package app.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

/**
 * Category, type and interval each get their own single-column index, for queries that filter or
 * sort on one of them.
 */
@Entity(
    tableName = "program_table",
    indices = [
        Index(value = ["category"]),
        Index(value = ["type"]),
        Index(value = ["interval"]),
    ])
/**
 * The completion screen, parts and authors are ignored by Room (each has its own table) and
 * default to null or empty lists.
 */
data class ProgramEntity(
    @PrimaryKey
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
    val category: ContentPillar?,
    val type: CourseKind?,
    val interval: ProgramLevel?,
    val imageUrl: String?,
    @Ignore val completionScreen: ProgramCompletionScreenEntity? = null,
    @Ignore val parts: List<ProgramPartEntity> = listOf(),
    @Ignore val authors: List<AuthorProgramEntity> = listOf(),
) {

    // Builds a program without completion screen, parts and authors
    constructor(
        id: String,
        title: String,
        subtitle: String?,
        description: String?,
        summary: String?,
        summaryTitle: String?,
        label: String?,
        labelUntil: Instant?,
        isNewUntil: Instant?,
        publishDate: Instant?,
        isAutoPlayEnabled: Boolean,
        category: ContentPillar?,
        type: CourseKind?,
        interval: ProgramLevel?,
        imageUrl: String?,
    ) : this(
        id,
        title,
        subtitle,
        description,
        summary,
        summaryTitle,
        label,
        labelUntil,
        isNewUntil,
        publishDate,
        isAutoPlayEnabled,
        category,
        type,
        interval,
        imageUrl,
        null,
        listOf(),
        listOf(),
    )
}
