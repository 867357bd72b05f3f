/*
 * Room row for intro_course_post_content_table: one content item keyed by id, with title,
 * description, a type string and an integer position.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The named index on type lets queries that filter by type avoid a full table scan.
 */
@Entity(
    tableName = "intro_course_post_content_table",
    indices = [
        Index("type", name = "intro_course_post_content_type")
    ]
)
data class CaldeLixPostContentEntity(
    @PrimaryKey @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "description")
    val description: String,
    @ColumnInfo(name = "type")
    val type: String,
    @ColumnInfo(name = "position")
    val position: Int
)
