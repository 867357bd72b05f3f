package app.di3

import org.koin.core.module.Module as DiModule
import org.koin.core.Koin as KoinContainer

object KoinModuleLoader {

    var koinApplication: KoinContainer? = null

    fun loadModule(module: DiModule) {
        // Serialises module loading so two callers cannot load into the container at the same
        // moment; throws if no container has been set yet.
        synchronized(this) {
            val koinApp =
                koinApplication ?: throw IllegalStateException("KoinApplication has not been started")
            koinApp.loadModules(listOf(module))
        }
    }

}
