package app.player.di

import app.mapping6.DurationFormatter
import app.quatatix.MinimizedPlayerMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/** What the player screens draw with: the minimized player's mapper (di5 ModuleDefinition3 12). */
val playerScreensModule: Module = module {
    factory { DurationFormatter() }
    factory { MinimizedPlayerMapper(get(), get()) }
}
