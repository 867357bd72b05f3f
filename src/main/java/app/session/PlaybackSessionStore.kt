package app.session

import io.reactivex.rxjava3.core.Completable
import org.quasania.android.cache.player.state.PlayerStateCacheDataStore

/**
 * The stored state of the last playback session (the player state cache), which the player
 * clears once its player is dismissed.
 */
class PlaybackSessionStore(private val playerStateCache: PlayerStateCacheDataStore) {

    /** Clears the stored playback state; takes no parameters. */
    fun execute(params: Unit?): Completable = playerStateCache.evict()
}
