/*
 * Builds the onboarding experiment step: it first runs the remote experiment sync with a null
 * argument, then asks the repository to add experiment groups for the given onboarding screen.
 */
package app.di2

import app.experiment.SynchronizeExperimentsWithRemote
import app.experiment3.ExperimentRepository
import app.onboarding.screens.OnboardingScreen
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase
import app.threading.ThreadExecutor
/**
 * Synchronizes experiments with the remote, then runs the experiment repository step for the given params.
 */
class SynchronizeExperimentsUseCase(
    private val experimentRepository: ExperimentRepository,
    private val synchronizeExperimentsWithRemote: SynchronizeExperimentsWithRemote,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<OnboardingScreen, Unit>(threadExecutor, postExecutionThread, 5) {
    override fun createSingle(params: OnboardingScreen) = synchronizeExperimentsWithRemote(null)
        .andThen(io.reactivex.rxjava3.core.Single.defer {
            // Single.defer holds back the repository call until the sync step completes, so groups
            // are only added after a successful sync, and a sync error ends the chain before it.
            experimentRepository.addExperimentGroups(params)
        })
}
