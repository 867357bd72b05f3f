package org.koin.androix.startup

import android.content.Context
import appmodules.ModuleDeclaration
import appstartup.ContainerStartup
import com.google.android.gms.internal.measurement.pb_2
import containerapp.ContainerApplication
import containerconfig.ContainerConfiguration
import e30.a
import globalcontainer.GlobalContainer
import org.quasania.android.BaseApplication
import startup.ComponentInitializer

class KoinInitializer : ComponentInitializer<a> {
    @Throws(pb_2::class)
    override fun create(context: Context): a {
        if (context !is ContainerStartup) {
            throw IllegalStateException("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.")
        }
        val application = context as BaseApplication
        val declaration = ModuleDeclaration(7, application)
        ContainerConfiguration(declaration)
        // Only one container may be started per process.
        val containerApplication =
            synchronized(GlobalContainer) {
                val started = ContainerApplication()
                // Checked under the GlobalContainer lock, so two concurrent starts cannot both
                // install a container; the later call throws.
                if (GlobalContainer.container != null) {
                    throw pb_2("A Koin Application has already been started", false, 13)
                }
                // The container is published before the modules are loaded, so code run by
                // declaration.invoke already sees it globally.
                GlobalContainer.container = started.container
                declaration.invoke(started)
                started.container.a()
                started
            }
        return containerApplication.container
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> {
        // With no dependencies, this initializer runs without waiting on any other.
        return emptyList()
    }
}
