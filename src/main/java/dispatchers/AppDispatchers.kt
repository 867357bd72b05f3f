package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers of the app's start-up work.
 */
object AppDispatchers {
    val background: CoroutineDispatcher = Dispatchers.Default
}
