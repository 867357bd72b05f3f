package progress

import app.lambdas3.UserProgressRepository
import app.serialization.AddRecentlyPlayedModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Supplier

/**
 * The deferred position update of a played content: stores [positionMs] for the model's content
 * when it is subscribed to.
 */
class UpdatePlaybackPositionTask(
    private val userRepository: UserProgressRepository,
    private val model: AddRecentlyPlayedModel,
    private val positionMs: Long,
) : Supplier<Completable> {
    override fun get(): Completable = userRepository.updatePlaybackPosition(model, positionMs)
}
