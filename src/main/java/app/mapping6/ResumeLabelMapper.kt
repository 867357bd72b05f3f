/*
 * Chooses the play button text from playback state: resume or start.
 */
package app.mapping6

import app.resources2.ResourceReader
import app.mapper.Mapper
import org.quasania.android.R

public class ResumeLabelMapper(
    private val stringProvider: ResourceReader
) : Mapper<Any, Any> {
    public override fun map(obj: Any): Any {
        return resolveLabel(obj as PlaybackParams)
    }

    public override fun reverseMap(obj: Any): Any {
        throw UnsupportedOperationException("This operation is not supported")
    }

    public fun resolveLabel(model: PlaybackParams): String {
        val trackPlaybackState = model.trackPlaybackState
        val isCurrentlyPlaying = model.isCurrentlyPlaying
        val isStarted = model.isStarted
        // Resume shows when a track state exists and is playing, or when isStarted is set on its
        // own; otherwise start. For example, playing with a null state but not started gives
        // start.
        return when {
            trackPlaybackState != null && isCurrentlyPlaying -> stringProvider.getString(R.string.resume)
            isStarted -> stringProvider.getString(R.string.resume)
            else -> stringProvider.getString(R.string.start)
        }
    }
}
