/*
 * Builds a playback state for one session row from a loaded course when type is 0. For any other
 * type it treats the input as a failure, logs it, and asks the presenter to load that row's
 * details again. Both paths use the row given at construction.
 */
package app.search3

import course2.CourseModel
import app.log.Logger2
import app.mapping6.CourseSourceParams
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import org.quasania.presentation.analytics.SearchResult
import app.playlist3.SessionRowViewItem
import app.checkout.TrackSource

// Type 0 maps a loaded course to a playback state; otherwise logs the error and reloads the session details.
class TrackLoadHandler(
    val presenter: SearchPresenter,
    val sessionRowViewItem: SessionRowViewItem,
    val type: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val optional = value as Optional<*>
                if (optional is Empty) {
                    // An absent course passes through as Empty, so the mapper is never called.
                    return Empty
                }
                val mapper = presenter.trackPlaybackStateDomainMapper
                val course = optional.getOrThrow() as CourseModel
                val packId = sessionRowViewItem.packId
                // One SearchResult built from the row's pack id fills both TrackSource arguments.
                val courseSource = SearchResult(packId)
                val trackPlaybackState = mapper.toPlaybackState(CourseSourceParams(course, TrackSource(courseSource, courseSource)))
                return Success(trackPlaybackState)
            }
            else -> {
                val error = value as Throwable
                Logger2.shared.error(error)
                presenter.loadSessionDetails(sessionRowViewItem)
                return Unit
            }
        }
    }
}
