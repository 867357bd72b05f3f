/*
 * Room query result that embeds a background audio row and attaches its details, its optional
 * local file and its category through column-matched relations.
 */
package app.entity

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Details are matched on index, the file on file_id, and the category on the category id.
 */
data class BackgroundAudioWithCategoryLocalAudioEntity(

	@Embedded
	val backgroundAudio: BackgroundAudioEntity,

	@Relation(
		parentColumn = "index",
		entityColumn = "index"
	)
	val backgroundAudioDetails: BackgroundAudioDetailsEntity,

	@Relation(
		parentColumn = "file_id",
		entityColumn = "id"
	)
	val fileEntity: FileEntity?,

	@Relation(
		parentColumn = "category",
		entityColumn = "id"
	)
	val categoryEntity: BackgroundAudioCategoryEntity,
)
