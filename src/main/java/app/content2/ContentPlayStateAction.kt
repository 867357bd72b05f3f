/*
 * Ignores its optional argument and marks one content item played or unplayed through the
 * repository's pack service.
 */
package app.content2

import app.util.optional.Optional2
import io.reactivex.rxjava3.core.Completable

class ContentPlayStateAction(
    val repository: PackContentRepository,
    val contentId: String,
    val kind: Int
) : (Optional2<*>) -> Completable {

    override fun invoke(it: Optional2<*>): Completable {
        val packService = repository.packService

        // Kind 0 marks it unplayed; any other value marks it played.
        return when (kind) {
            0 -> packService.markAsUnplayed(contentId)
            else -> packService.markPackAsPlayed(contentId)
        }
    }
}
