package app.experiment

import androidx.work.WorkManager
import app.di2.ExperimentEnrollmentManager
import app.di2.ExperimentEnrollmentUseCase
import app.di2.SynchronizeExperimentsUseCase
import app.experiment3.ExperimentRepository
import app.worker.experiment.ExperimentEnrollScheduler
import caldelix.AssignNewCaldeLixUseCase
import caldelix.IsUserEnrolledInIc3Variant
import experiments.ExperimentsRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The experiments and the user's enrollment in them (di2 DefinitionDispatcher 1-3: the enrollment
 * manager and its use cases; di8 DefinitionDispatcher 0, 3 and 6: the repository, its enroll
 * scheduler and the device's store), with the backend's experiment calls.
 */
val experimentModule = module {
    single { app.cache2.ExperimentRepository(get()) }
    single { ExperimentEnrollScheduler(WorkManager.getInstance(androidContext())) }
    factory { ExperimentsRepository(get(), get(), get()) }
    single { ExperimentRepository(get(), get(), get(), get(), get()) }
    factory { SynchronizeExperimentsWithRemote(get()) }
    factory { SynchronizeExperimentsUseCase(get(), get(), get(), get()) }
    factory { ExperimentEnrollmentUseCase(get(), get(), get()) }
    factory { GetExperimentVariantUseCase(get(), get(), get(), get()) }
    factory { AssignNewCaldeLixUseCase(get(), get(), get()) }
    single { ExperimentEnrollmentManager(get(), get(), get(), get(), get(), get()) }
    factory { IsUserEnrolledInIc3Variant(get(), get(), get()) }
    // wiring ModuleLambda 23 and 24.
    factory { app.experiment.usecases.GetPaywallExperimentUseCase(get(), get(), get()) }
    factory { app.experiment2.AccountCreationExperimentUseCase(get(), get(), get()) }
}
