package app.share

import app.resources2.ResourceReader
import app.util.optional.Empty
import app.util.optional.Optional
import io.reactivex.rxjava3.core.Single

/**
 * What ShareLinkBuilder builds a content's share link from: the link strings ([resourceReader]) and
 * the user's share token ([baseLink]). The token's source (the tree's ShareSubscriptionRepository)
 * is in no file, so a link carries none, as the guest pass's link does.
 */
class ShareLinkRepository(val resourceReader: ResourceReader) {
    fun baseLink(): Single<Optional<String>> = Single.just(Empty)
}
