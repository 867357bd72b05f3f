/*
 * Room entity holding background audio catalogue data keyed by index: duration, remote URL, an
 * optional local file reference and a category.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null fileId leaves fileEntity null in the relation class, which joins file_id to
 * FileEntity.id.
 */
@Entity(tableName = "background_audios")
data class BackgroundAudioEntity(

	@PrimaryKey
	@ColumnInfo(name = "index")
	val index: Int,

	@ColumnInfo(name = "audio_id")
	val audioId: String,

	@ColumnInfo(name = "duration")
	val duration: Long,

	@ColumnInfo(name = "remote_url")
	val remoteUrl: String,

	@ColumnInfo(name = "file_id")
	val fileId: String?,

	@ColumnInfo(name = "category")
	val category: String,
)
