/*
 * Room row keyed by id and tagged with a HomeSection type.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserStatisticsItemEntity (
    @PrimaryKey
    val id: String,
    val type: HomeSection
)
