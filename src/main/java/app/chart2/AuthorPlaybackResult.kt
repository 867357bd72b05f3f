/*
 * Pairs an author with a playback duration in seconds, which toString prints in short form.
 */
package app.chart2

import app.content.model.AuthorDetails

data class AuthorPlaybackResult(
    val author: AuthorDetails,
    val playbackDurationSeconds: Long,
) {
    override fun toString(): String =
        "Result(author=$author, playbackDurationSeconds=$playbackDurationSeconds)"
}
