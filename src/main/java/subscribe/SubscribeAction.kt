package subscribe

import app.work3.WorkManagerHolder
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

/**
 * Work done when a Completable is subscribed, chosen by [kind]; kind 14 cancels all the app's
 * scheduled work (StartupTasks: before sign-out clears the data, and after it).
 */
class SubscribeAction(private val kind: Int, private val target: Any) : CompletableOnSubscribe {
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            14 -> {
                (target as WorkManagerHolder).workManager.cancelAllWork()
                emitter.onComplete()
            }
            else -> emitter.onError(IllegalArgumentException("No action of kind $kind"))
        }
    }
}
