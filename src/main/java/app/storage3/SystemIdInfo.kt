/*
 * Links a work spec id and generation to an integer system id.
 */
package app.storage3

 data class SystemIdInfo(
    val workSpecId: String,
    val generation: Int,
    val systemId: Int
)
