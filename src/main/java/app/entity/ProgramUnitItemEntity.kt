/*
 * Room entity for an item within a program unit, storing a hash, an optional kind and a position.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * type is a nullable ItemKind, so an item can be stored without a kind.
 */
@Entity(tableName = "program_unit_items")
data class ProgramUnitItemEntity(

	@PrimaryKey
	@ColumnInfo(name = "id")
	val id: String,

	@ColumnInfo(name = "program_unit_id")
	val programUnitId: String,

	@ColumnInfo(name = "hash")
	val hash: String,

	@ColumnInfo(name = "type")
	val type: ItemKind?,

	@ColumnInfo(name = "position")
	val position: Int,
)
