package app.contentsearch

import kotlinx.coroutines.CoroutineScope

// Coroutine block for a content id: variant 0 searches all pages, other variants fetch the detail
class ContentFetchContinuation(
    private val repository: SearchRepository,
    private val contentId: String,
    private val variant: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope argument is unused; the result type depends on variant.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (variant) {
        0 -> repository.searchAllPages(contentId)
        else -> repository.fetchDetail(contentId)
    }
}
