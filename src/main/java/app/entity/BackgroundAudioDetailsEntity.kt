/*
 * Room entity for playback state stored per index slot: which audio fills the slot, its playback
 * progress, whether it is currently selected, and its category.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Its index primary key matches background_audios.index, and the relation class uses that match to
 * pair the two rows.
 */
@Entity(tableName = "background_audio_details")
data class BackgroundAudioDetailsEntity(

	@PrimaryKey
	@ColumnInfo(name = "index")
	val index: Int,

	@ColumnInfo(name = "audio_id")
	val audioId: String,

	@ColumnInfo(name = "progress")
	val progress: Long,

	@ColumnInfo(name = "is_currently_selected")
	val isCurrentlySelected: Boolean,

	@ColumnInfo(name = "category")
	val category: String,
)
