/*
 * Loads Koin modules at runtime into the Koin instance stored in koinApplication, which must be
 * set before any call; each load runs under a lock.
 */
package app.di3

import org.koin.core.module.Module
import org.koin.core.Koin

object KoinModuleLoader {

    var koinApplication: Koin? = null

    fun loadModule(module: Module) {
        synchronized(this) {
            val koinApp =
                koinApplication ?: throw IllegalStateException("KoinApplication has not been started")
            koinApp.loadModules(listOf(module))
        }
    }

}
