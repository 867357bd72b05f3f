/*
 * Fans each logging call out to every tree registered in Logger2, iterating over the array
 * snapshot in Logger2.treeArray so that no lock is taken while logging. plant adds a tree under
 * the Logger2.trees lock and rebuilds that snapshot, so a newly planted tree receives only later
 * messages. Every level method is overridden to forward the call unformatted, so this class never
 * formats anything itself.
 */
package app.log

class ForestTree : LogTree() {
    override fun debugWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        // Arguments are passed through untouched; each planted tree formats the message with its
        // own prepareLog.
        for (tree in Logger2.treeArray) {
            tree.debugWithThrowable(message, throwable, *args)
        }
    }

    override fun debug(message: String?, vararg args: Any?) {
        for (tree in Logger2.treeArray) {
            tree.debug(message, *args)
        }
    }

    override fun debugThrowable(throwable: Throwable?) {
        for (tree in Logger2.treeArray) {
            tree.debugThrowable(throwable)
        }
    }

    override fun errorWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        for (tree in Logger2.treeArray) {
            tree.errorWithThrowable(message, throwable, *args)
        }
    }

    override fun error(message: String?, vararg args: Any?) {
        for (tree in Logger2.treeArray) {
            tree.error(message, *args)
        }
    }

    override fun errorThrowable(throwable: Throwable?) {
        for (tree in Logger2.treeArray) {
            tree.errorThrowable(throwable)
        }
    }

    /**
     * Throws every time; the overrides above never call prepareLog, so only a direct prepareLog
     * call on this instance ends up here.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        throw AssertionError()
    }

    override fun warnException(e: Exception?) {
        for (tree in Logger2.treeArray) {
            tree.warnException(e)
        }
    }

    override fun warnWithThrowable(
        message: String?,
        throwable: Throwable?,
        vararg args: Any?
    ) {
        for (tree in Logger2.treeArray) {
            tree.warnWithThrowable(message, throwable, *args)
        }
    }

    override fun warn(message: String?, vararg args: Any?) {
        for (tree in Logger2.treeArray) {
            tree.warn(message, *args)
        }
    }

    fun plant(tree: LogTree) {
        // Planting this instance into itself would make every forwarding loop call back into
        // itself without end.
        require(tree !== this as LogTree) { "Cannot plant Timber into itself." }
        synchronized(Logger2.trees) {
            Logger2.trees.add(tree)
            // The array is replaced, not changed in place, so a loop that is already iterating
            // keeps walking its old copy.
            Logger2.treeArray =
                Logger2.trees.toTypedArray<LogTree>()
        }
    }
}
