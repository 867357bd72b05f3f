/*
 * Navigation payload pairing a daily id with a playlist id.
 */
package app.playlist

data class NavigateToElveLix(
    val dailyId: String,
    val playlistId: String,
) : ObjectSerializer()
