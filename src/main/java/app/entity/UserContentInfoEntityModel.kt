/*
 * Groups three ArrayList<Any> collections; the references are read-only, yet the lists themselves
 * stay mutable.
 */
package app.entity

data class UserContentInfoEntityModel(
    val playbackDetails: ArrayList<Any>,
    val bookmarkedEntities: ArrayList<Any>,
    val customNameEntities: ArrayList<Any>
)
