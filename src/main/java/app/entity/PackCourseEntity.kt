/*
 * Room entity linking a course to a pack, with a flag for whether that pack is the course's
 * primary one.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * coursePackNumber is the only primary key, so the same course can appear in several packs under
 * different numbers.
 */
@Entity(tableName = "pack_courses")
data class PackCourseEntity(

	@ColumnInfo(name = "course_id")
	val courseId: String,

	@ColumnInfo(name = "pack_id")
	val packId: String,

	@ColumnInfo(name = "is_primary_pack")
	val isPrimaryPack: Boolean,

	@PrimaryKey
	@ColumnInfo(name = "course_pack_number")
	val coursePackNumber: Int,
)
