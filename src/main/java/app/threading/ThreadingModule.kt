package app.threading

import app.scheduling.SchedulerProvider
import org.koin.dsl.module

/**
 * The threads every use case runs on (app.util.optional.UseCase's threadExecutor and
 * postExecutionThread), as the app's Koin modules define them.
 */
val threadingModule = module {
    single<ThreadExecutor> { EmptyStateProvider() }
    single { SchedulerProvider() }
}
