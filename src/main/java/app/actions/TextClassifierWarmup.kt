/*
 * Runs a suspend block with a text classifier, taken from an ActionRunner while holding that
 * runner's mutex. The state machine locks the mutex at label 0 and resumes after the lock at label
 * 1. It resumes after a loader call passed through runWithTimeout(300) at label 2, and after the
 * block passed through runWithTimeout(200) at label 3. The mutex is released before the block
 * starts, so the block runs without it. The fields mutex and currentHost carry state across
 * suspensions.
 */
package app.actions

import android.view.textclassifier.TextClassifier
import app.callbacks.ClassifierBlock
import app.continuation.Continuation
import app.coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.functions.SuspendLambda
import app.intrinsics.CoroutineSingletons
import app.sync.Mutex

/**
 * Under the host's lock, reuses its text classifier or loads a new one when it is
 * missing or destroyed, then runs [block] with that classifier.
 */
class TextClassifierWarmup(
    val host: ActionRunner,
    block: Function2<*, *, *>,
    completion: Continuation?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Kept in fields because locals are lost across suspension; both are nulled once the branch
     * that needs them has passed.
     */
    var mutex: Mutex? = null
    var currentHost: ActionRunner? = null
    var label = 0
    val block: SuspendLambda = block as SuspendLambda

    override fun create(value: Any?, completion: Continuation): Continuation {
        return TextClassifierWarmup(host, block as Function2<*, *, *>, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation) as TextClassifierWarmup).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val lockedMutex: Mutex
        var classifier: TextClassifier? = null
        var runner: ActionRunner? = null
        when (label) {
            0 -> {
                com.bumptech.glide.e_2.O(result)
                runner = host
                val hostMutex = runner.mutex
                lockedMutex = hostMutex
                mutex = hostMutex
                currentHost = runner
                // label 1 is set before lock, so a suspended lock resumes in the branch that
                // restores runner and mutex from the fields.
                label = 1
                if (hostMutex.lock(this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                com.bumptech.glide.e_2.O(result)
                runner = currentHost!!
                lockedMutex = mutex!!
            }
            2 -> {
                lockedMutex = mutex!!
                try {
                    com.bumptech.glide.e_2.O(result)
                    // Resumed after loading: runner stays null, so the lookup below is skipped,
                    // and the loaded classifier, which may be null, goes to the block.
                    classifier = result as TextClassifier?
                } catch (e: Throwable) {
                    // If handling the resumed result throws, the lock taken at label 0 is released
                    // before the error propagates.
                    lockedMutex.unlock(null)
                    throw e
                }
            }
            3 -> {
                com.bumptech.glide.e_2.O(result)
                return result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        if (runner != null) {
            try {
                val existing = runner.textClassifier
                // An existing classifier is reused only while it is not destroyed. Otherwise a
                // ClassifierLoader runs under the 300 limit while the lock is still held.
                if (existing != null && !existing.isDestroyed) {
                    classifier = existing
                } else {
                    val loader = ClassifierLoader(runner, null, 0)
                    mutex = lockedMutex
                    // currentHost is cleared, but mutex is kept, because the label 2 branch reads
                    // mutex for its unlock.
                    currentHost = null
                    label = 2
                    val loaded = CoroutineLauncher.runWithTimeout(300L, loader, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                    classifier = loaded as TextClassifier?
                }
            } catch (e: Throwable) {
                lockedMutex.unlock(null)
                throw e
            }
        }
        // Released before the block so the block never runs while holding the runner's mutex.
        lockedMutex.unlock(null)
        val warmup = ClassifierBlock(classifier, block as Function2<*, *, *>, null)
        mutex = null
        currentHost = null
        label = 3
        val finished = CoroutineLauncher.runWithTimeout(200L, warmup, this)
        // A resume at label 3 returns the block's result as is, the same value a direct return
        // gives here.
        if (finished !== suspended) {
            return finished
        }
        return suspended
    }

}
