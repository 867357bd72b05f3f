package app.player.di

import app.queue.ActionQueue
import app.sleep.AddSleepTimerOptionUseCase
import app.sleep.EvictSleepTimerUseCase
import app.sleeptimer.SleepTimerCacheHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * The sleep timer option the user picked, held for the player: its cache and the use cases that
 * store and clear it.
 */
val sleepTimerModule: Module = module {
    single { SleepTimerCacheHolder(ActionQueue()) }
    factory { AddSleepTimerOptionUseCase(get(), get(), get()) }
    factory { EvictSleepTimerUseCase(get(), get(), get()) }
}
