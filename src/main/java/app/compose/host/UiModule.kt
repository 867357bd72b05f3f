package app.compose.host

import app.runtime.actions.SnackBarController
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The UI toolkit's singletons (as the app's Koin modules define them): the snack bar controller over
 * the download use cases, the network and the interruption queue, on the application context, and the
 * compose host that draws its snack bars.
 */
val uiModule = module {
    single { SnackBarController(get(), get(), get(), get(), androidContext().applicationContext) }
    single { ComposeThemeHost(get()) }
}
