package app.course2

import app.content2.ContentDataModel
import io.reactivex.rxjava3.core.Single

/** Fetches the packs and the rest of the content from the server. */
class PackService {
    // The build has no GraphQL query for the whole content yet (AllPacksQuery is missing).
    fun fetchPacks(): Single<ContentDataModel> =
        Single.error(UnsupportedOperationException("fetchPacks: the content query is not in the build"))
}
