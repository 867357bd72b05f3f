package futures

import java.util.concurrent.Future

/** The future's value, waiting for it; null when it failed, was cancelled or the wait was interrupted. */
fun <T> getOrNull(future: Future<T>): T? =
    try {
        future.get()
    } catch (e: Exception) {
        null
    }
