/*
 * A suspend callback that loads pinned items from ContentRepository: mode 0 fetches recommended
 * items, and any other mode fetches the user's own pinned items.
 */
package app.repository

import kotlinx.coroutines.CoroutineScope

class ContentFetchLambda(private val repository: ContentRepository, private val mode: Int) : suspend (CoroutineScope) -> Any? {
    override suspend operator fun invoke(coroutineScope: CoroutineScope): Any? {
        return if (mode == 0) {
            repository.fetchRecommended()
        } else {
            repository.fetch()
        }
    }
}
