package app.experiment

import app.cache2.ExperimentRepository
import app.lambdas3.UserDataModel
import app.onboarding.screens.OnboardingPhase
import app.scheduling.SchedulerProvider
import app.support.FetchUserStatusUseCase
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Single

/**
 * Whether the user may be enrolled in the experiment from the given onboarding phase (the
 * enrollment manager's eligibility check). A user already enrolled in it always is. Otherwise the
 * phase must fit the experiment: login experiments enroll at login, installation-persistent ones
 * before it, the others from any phase; a new-user experiment then takes only a new account.
 */
class GetExperimentVariantUseCase(
    private val experimentDataStore: ExperimentRepository,
    private val getUserUseCase: FetchUserStatusUseCase,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<ExperimentParams, Boolean>(threadExecutor, postExecutionThread, 5) {

    override fun createSingle(params: ExperimentParams): Single<Boolean> =
        experimentDataStore.isUserEnrolled(params.experimentId.id).flatMap { enrolled ->
            val experiment = params.experimentId
            val phase = params.source
            when {
                enrolled -> Single.just(true)
                !(experiment.isLoginEnrollment() && phase == OnboardingPhase.Login ||
                    experiment.isInstallationPersistent() && phase == OnboardingPhase.Prelogin ||
                    !experiment.isLoginEnrollment() && !experiment.isInstallationPersistent()) -> Single.just(false)
                experiment.isNewUserEnrollment() -> getUserUseCase.buildSingle(null).firstOrError()
                    .map { (it as UserDataModel).isNewAccount }
                else -> Single.just(true)
            }
        }
}
