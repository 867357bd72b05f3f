package app.player.di

import app.analytics3.AnalyticsHolder
import app.queue.ActionQueue
import app.sleep.AddSleepTimerOptionUseCase
import app.sleep.CancelSleepTimerUseCase
import app.sleep.EvictSleepTimerUseCase
import app.sleep.ObserveSleepTimerUseCase
import app.sleeptimer.SleepTimerCacheHolder
import holder2.DispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module
import sleeptimer.SleepTimerManager
import sleeptimer.SleepTimerOptionMapper

/**
 * The sleep timer option the user picked, held for the player: its cache and the use cases that
 * store, clear, observe and take it (the session that starts next runs with it: PlayerNavigator).
 */
val sleepTimerModule: Module = module {
    single { SleepTimerCacheHolder(ActionQueue()) }
    factory { AddSleepTimerOptionUseCase(get(), get(), get()) }
    factory { EvictSleepTimerUseCase(get(), get(), get()) }
    factory { ObserveSleepTimerUseCase(get(), get(), get()) }
    factory { CancelSleepTimerUseCase(get(), get(), get()) }
    factory { SleepTimerOptionMapper() }
    // The player's running sleep timer (di5 ModuleDefinitions 12), which its timer pickers set.
    single { SleepTimerManager(AnalyticsHolder(get()), DispatcherProvider.INSTANCE) }
}
