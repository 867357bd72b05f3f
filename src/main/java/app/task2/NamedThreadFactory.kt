/*
 * Creates named threads in one of four schemes, picked by the constructor used and fixed in mode.
 * Each constructor gives delegate and counter the types that mode's branch of newThread casts them
 * to, so a mismatch only surfaces as a ClassCastException when a thread is made.
 */
package app.task2

import app.threading.WrappedRunnable

import java.io.Serializable
import java.util.Locale
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * Thread factory whose naming scheme depends on [mode]. Depending on the mode, [delegate]
 * holds a wrapped factory or a name prefix, and [counter] holds a counter or a fixed thread name.
 */
class NamedThreadFactory : ThreadFactory {
    @JvmField
    val counter: Serializable?
    @JvmField
    val delegate: Any?
    @JvmField
    val mode: Int

    constructor(billingClient: com.android.billingclient.api.BillingClient?) {
        mode = 0
        delegate = Executors.defaultThreadFactory()
        // Mode 0 wraps the default factory and numbers threads from 1.
        counter = AtomicInteger(1)
    }

    constructor(prefix: String, mode: Int) {
        this.mode = mode
        // Mode 3 keeps prefix as one fixed name for every thread; other modes use it as a prefix
        // with a counter starting at 0.
        when (mode) {
            3 -> {
                delegate = Executors.defaultThreadFactory()
                counter = prefix
            }

            else -> {
                delegate = prefix
                counter = AtomicInteger(0)
            }
        }
    }

    constructor(delegate: ThreadFactory?, counter: AtomicLong?) {
        mode = 1
        this.delegate = delegate
        this.counter = counter
    }

    override fun newThread(runnable: Runnable): Thread {
        when (mode) {
            0 -> return (delegate as ThreadFactory).newThread(runnable).also {
                // getAndIncrement returns the old value, so names run PlayBillingLibrary-1,
                // PlayBillingLibrary-2, and so on.
                it.name = "PlayBillingLibrary-${(counter as AtomicInteger).getAndIncrement()}"
            }

            // requireNonNull throws NullPointerException if the wrapped factory returns null or
            // the counter is null.
            1 -> return Objects.requireNonNull(
                (delegate as ThreadFactory).newThread(runnable)
            ).also {
                val name = Objects.requireNonNull(counter as AtomicLong?)?.getAndIncrement()
                    ?.let { it1 ->
                        java.lang.String.format(
                            Locale.ROOT,
                            "HealthData-HealthDataSdkService-%d",
                            it1
                        )
                    }
                it.setName(name)
            }

            2 -> {
                // incrementAndGet runs before the read, so with prefix "worker" the first thread
                // is worker-1.
                val thread: Thread = Thread(
                    runnable, (delegate as String?).toString() + "-" + (
                            (counter as AtomicInteger).incrementAndGet()
                            )
                )
                // Normal priority, overriding whatever the creating thread had.
                thread.setPriority(Thread.NORM_PRIORITY)
                // Daemon threads do not keep the JVM alive once other threads end.
                thread.setDaemon(true)
                return thread
            }

            else -> return (delegate as ThreadFactory).newThread(WrappedRunnable(runnable, 4)).also {
                // The runnable is wrapped before reaching the delegate, and each thread gets the
                // same name.
                it.name = (counter as String)
            }
        }
    }
}
