/*
 * Kinds of session that can be saved to a playlist.
 */
package org.quasania.android.main.savetoplaylist

enum class PlaylistSessionType {
    Course,
    Clip,
    Daily,
    Moment,
    ShowEpisode
}
