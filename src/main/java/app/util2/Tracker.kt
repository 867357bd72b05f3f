/*
 * Keeps a version number and an owner in untyped fields that each constructor fills differently,
 * and the methods cast those fields, so each method works only under a constructor that stored the
 * matching types. Built from a SingleRunner, listeners is a Mutex: update hands ownership to a new
 * Job and cancels the old one, and runExclusive releases ownership. Built from a Context through
 * getInstance, listeners is a copy-on-write list, which notifyListeners wakes when the version
 * changes.
 */
package app.util2

import android.content.Context
import app.billing.DelegatingCallback
import app.cache.koin.CancelledRunnerException
import app.core4.TaskRunnable
import app.state.ActionRunnable
import com.google.android.gms.internal.measurement.qd_2
import futures.SequencedFutureManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import runner.SingleRunner

/**
 * Tracks a version value and notifies registered listeners of its changes,
 * or holds the currently running job behind a mutex.
 */
public class Tracker {

    /**
     * Holds a qd_2, a SingleRunner or the executor from SortRenderer, depending on the constructor
     * used.
     */
    private val executor: Any?

    private val listeners: Any?
    private var currentOwner: Any? = null
    private var version: Int = 0
    private var enabled: Boolean = false

    public constructor(
        owner: DelegatingCallback,
        executor: qd_2,
        listeners: Array<SequencedFutureManager>,
        enabled: Boolean,
        version: Int
    ) {
        this.currentOwner = owner
        this.executor = executor
        this.listeners = listeners
        this.enabled = enabled
        this.version = version
    }

    public constructor(singleRunner: SingleRunner, enabled: Boolean) {
        executor = singleRunner
        this.enabled = enabled
        listeners = Mutex()
    }

    private constructor(context: Context) {
        executor = SortRenderer.getExecutor()
        listeners = CopyOnWriteArrayList<GetIntroPackUseCase>()
        // In this setup currentOwner is a bare lock object, and the startup task is queued only
        // after every field is assigned.
        currentOwner = Any()
        (executor as Executor).execute(TaskRunnable(16, this, context))
    }

    internal fun getVersion(): Int {
        // Locks on currentOwner, so this throws under the SingleRunner constructor, which leaves
        // it null.
        return synchronized(lock = currentOwner!!) {
            version
        }
    }

    internal suspend fun runExclusive(owner: Job) {
        val mutex = listeners as Mutex
        mutex.lock()
        try {
            // Clears ownership only while the caller still holds it, so a job already replaced by
            // update cannot clear its successor.
            if (owner === currentOwner) {
                currentOwner = null
            }
        } finally {
            mutex.unlock()
        }
    }

    internal suspend fun update(version: Int, owner: Job): Boolean {
        return (listeners as Mutex).withLock {
            val previousOwner = currentOwner as Job?
            if (previousOwner == null || !previousOwner.isActive || this.version < version || (this.version == version && enabled)) {
                previousOwner?.cancel(CancelledRunnerException(executor as SingleRunner))
                // The old job is cancelled and awaited while the lock is held, so it has finished
                // before the new owner is recorded.
                previousOwner?.join()
                currentOwner = owner
                this.version = version
                true
            } else {
                false
            }
        }
    }

    public fun notifyListeners(version: Int) {
        @Suppress("UNCHECKED_CAST")
        val listeners = this.listeners as CopyOnWriteArrayList<GetIntroPackUseCase>

        // Drops listeners whose reference has been cleared before any dispatch.
        listeners.removeIf { it.reference.get() == null }

        val iterator: Iterator<GetIntroPackUseCase> = synchronized(lock = currentOwner!!) {
            // Notify only on the first update or when the version has changed
            if (!enabled || (this.version != version)) {
                enabled = true
                this.version = version
                // The iterator is a snapshot of the copy-on-write list, so dispatch can run
                // outside the lock, and listeners added later wait for the next change.
                listeners.iterator()
            } else {
                return
            }
        }

        iterator.forEach { listener ->
            listener.executor.execute(ActionRunnable(18, listener))
        }
    }

    companion object {
        private var instance: Tracker? = null

        @Synchronized
        fun getInstance(context: Context): Tracker {
            // @Synchronized ensures that concurrent first calls create and share a single
            // instance.
            return instance ?: Tracker(context).also { instance = it }
        }
    }
}
