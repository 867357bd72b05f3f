/*
 * Ties a session id to a playlist id, its content source and a playlist number.
 */
package app.entity

data class PlaylistSessionEntity(
  val sessionId:String,
  val playlistId:String,
  val sessionType:ContentSource,
  val sessionPlaylistNumber:Int
)
