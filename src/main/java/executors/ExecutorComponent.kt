/*
 * Turns an integer mode into a coroutine dispatcher built from one of four qualifier-keyed
 * Executor bindings in an IdentityStore. The companion holds one shared instance per mode, and
 * each create call repeats the lookup.
 */
package executors

import components.Handler2
import components.QualifiedKey
import coroutines.CoroutineLauncher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.MainThreadQualifier
import registry.IdentityStore
import java.util.concurrent.Executor

class ExecutorComponent(
    @JvmField val mode: Int
) : Handler2 {
    // Looks up the executor registered under this mode's qualifier and wraps it as a dispatcher
    override fun create(identityStore: IdentityStore): Any {
        // Modes 1 to 3 pick background, lightweight and blocking. Mode 0, mode 4 and any other
        // value fall through to the main-thread executor. The cast throws if the stored object is
        // not an Executor.
        return when (mode) {
            1 -> identityStore.get(QualifiedKey(BackgroundQualifier::class.java, Executor::class.java)) as Executor
            2 -> identityStore.get(QualifiedKey(LightweightQualifier::class.java, Executor::class.java)) as Executor
            3 -> identityStore.get(QualifiedKey(BlockingQualifier::class.java, Executor::class.java)) as Executor
            else -> identityStore.get(QualifiedKey(MainThreadQualifier::class.java, Executor::class.java)) as Executor
        }.let { CoroutineLauncher.asDispatcher(it) }
    }
    companion object {
        @JvmField
        val mainExecutor = ExecutorComponent(0)
        @JvmField
        val backgroundExecutor = ExecutorComponent(1)
        @JvmField
        val lightExecutor = ExecutorComponent(2)
        @JvmField
        val blockingExecutor = ExecutorComponent(3)
        /**
         * Mode 4 reaches the else branch, so this resolves the same main-thread binding as
         * mainExecutor.
         */
        @JvmField
        val defaultExecutor = ExecutorComponent(4)
    }
}
