/*
 * Classifies a content id by its leading letters and returns the ContentType wrapped in a Single
 * of Optional2. createSingle delegates to resolveContentType, which GetContentByIdUseCase also
 * calls directly.
 */
package app.content

import app.content.ContentType.Clip
import app.content.ContentType.Course
import app.content.ContentType.Daily
import app.content.ContentType.Moment
import app.content.ContentType.Pack
import app.content.ContentType.Playlist
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider

class ContentTypeFromIdUseCase(
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
    kind: Int,
): UseCase<String, ContentType>(threadExecutor, postExecutionThread, kind) {

    override fun createSingle(params: String): Single<Optional2<ContentType>> {
        return resolveContentType(params)
    }

    /**
     * Matching is case-sensitive and looks only at the prefix. "PL12" gives Playlist, "P12" gives
     * Pack, "CL5" gives Clip and "C5" gives Course, while "pl12" or any unlisted first letter
     * gives null.
     */
    fun resolveContentType(params: String): Single<Optional2<ContentType>> {
        // Two-letter prefixes are checked before the one-letter prefixes they start with
        val type: ContentType? = if (params.startsWith("PL")) {
            Playlist
        } else if (params.startsWith("P")) {
            Pack
        } else if (params.startsWith("D")) {
            Daily
        }
        else if (params.startsWith("M")) {
            Moment
        }
        else if (params.startsWith("CL")) {
            Clip
        }
        else if (params.startsWith("C")) {
            Course
        } else {
            null
        }

        // An unmatched id yields Empty rather than an error, so the Single always succeeds.
        return Single.just(if (type != null) Success(type) else Empty)
    }

}
