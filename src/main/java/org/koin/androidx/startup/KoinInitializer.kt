/*
 * Starts the dependency-injection container as an androidx.startup initializer. It accepts only an
 * application context that implements ContainerStartup and builds a declaration that applies
 * KoinSetup to that application. Under the GlobalContext lock it creates a KoinApplication,
 * registers it globally, runs the declaration on it and creates eager instances, then returns its
 * Koin to the startup framework.
 */
package org.koin.androidx.startup

import android.content.Context
import androidx.startup.Initializer
import appstartup.ContainerStartup
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinApplicationAlreadyStartedException
import org.koin.dsl.KoinAppDeclaration
import org.koin.dsl.KoinConfiguration
import org.quasania.android.BaseApplication
import org.quasania.android.initializers.KoinSetup

class KoinInitializer : Initializer<Koin> {
    @Throws(KoinApplicationAlreadyStartedException::class)
    override fun create(context: Context): Koin {
        if (context !is ContainerStartup) {
            throw IllegalStateException("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.")
        }
        // Throws ClassCastException if the context implements ContainerStartup but is not a
        // BaseApplication.
        val application = context as BaseApplication
        val declaration: KoinAppDeclaration = { KoinSetup(application).setup(this) }
        KoinConfiguration(declaration)
        // Only one container may be started per process.
        val containerApplication =
            synchronized(GlobalContext) {
                val started = KoinApplication.init()
                // Checked under the GlobalContext lock, so two concurrent starts cannot both
                // install a container; the later call throws.
                if (GlobalContext.getOrNull() != null) {
                    throw KoinApplicationAlreadyStartedException("A Koin Application has already been started")
                }
                // The container is registered globally before the declaration runs, so setup code
                // can already reach it through GlobalContext.
                GlobalContext.startKoin(started)
                declaration.invoke(started)
                // Eager singletons are built only after every module from the declaration has been
                // loaded.
                started.createEagerInstances()
                started
            }
        return containerApplication.koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // With no dependencies, androidx.startup does not need to run any other initializer before
        // this one.
        return emptyList()
    }
}
