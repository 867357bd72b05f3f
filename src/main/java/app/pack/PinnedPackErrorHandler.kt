package app.pack

import app.log.Logger2

/**
 * Logs a failed pinned list update and falls back to the given state.
 */
class PinnedPackErrorHandler(
    private val pinnedState: EpisodeRemoteSource,
    private val index: Int
) : (Throwable) -> Any {
    /**
     * Index 0 logs an add failure and any other index logs a remove failure. Both branches return
     * fw.v_2.e wrapping the same pinnedState, so the log message is the only difference.
     */
    override fun invoke(error: Throwable): Any {
        when(index){
            0 -> {
                Logger2.logFailure("Failed to add pack to pinned list", error)
                return io.reactivex.rxjava3.core.Single.just(pinnedState)
            }

            else -> {
                Logger2.logFailure("Failed to remove pack from pinned list", error)
                return io.reactivex.rxjava3.core.Single.just(pinnedState)
            }
        }
    }
}
