/*
 * Holds only a string id, so equality and copies compare that id.
 */
package app.entity

data class BackupDailyCourseEntity(
    val id: String
)
