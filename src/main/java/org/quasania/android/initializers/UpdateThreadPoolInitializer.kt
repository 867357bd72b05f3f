/*
 * Replaces RxJava 2's io, computation and new-thread schedulers with ThreadPoolFactory executors,
 * each with its own thread name.
 */
package org.quasania.android.initializers

import android.content.Context
import androidx.startup.Initializer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import app.threading.ThreadPoolFactory

class UpdateThreadPoolInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        // Init handlers only act when Schedulers first builds its defaults, so this must run
        // before any code touches Schedulers.
        RxJavaPlugins.setInitIoSchedulerHandler {
            Schedulers.from(
                ThreadPoolFactory.createExecutor("rx-io-thread"),
            )
        }
        RxJavaPlugins.setInitComputationSchedulerHandler {
            Schedulers.from(
                ThreadPoolFactory.createExecutor("rx-computation-thread"),
            )
        }
        RxJavaPlugins.setInitNewThreadSchedulerHandler {
            Schedulers.from(
                ThreadPoolFactory.createExecutor("rx-new-thread"),
            )
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
