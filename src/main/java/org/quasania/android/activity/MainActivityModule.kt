package org.quasania.android.activity

import app.cache.trace.TraceCache
import app.deeplink.BooleanHolder
import app.interruption.InterruptionManager
import app.resources2.ResourceReader
import dialogs.DialogNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The singletons MainActivity injects at its start (as the app's Koin modules define them:
 * DialogNavigator over the ResourceReader, TraceCache over the auth cache (defined with the data layer), one pending-deep-link
 * flag, one interruption queue).
 */
val mainActivityModule = module {
    single { ResourceReader(androidContext()) }
    single { DialogNavigator(get()) }
    single { TraceCache(get()) }
    single { BooleanHolder() }
    single { InterruptionManager() }
}
