package app.emailsettings

import app.cache2.UserRepository
import app.lambdas3.UserDataModel
import app.util.optional.Optional2
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
/**
 * Emits true when the signed-in user gets at least one kind of e-mail notification, so an empty
 * list (or no user) yields false.
 */
class ObserveEmailNotificationSettingsUseCase(
    val emailNotificationSettingsRepository: UserRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    // distinctUntilChanged drops consecutive duplicates
    public override fun createFlowable(params: Void?): Flowable<Boolean> =
        emailNotificationSettingsRepository.watchUsers().map { user -> ((user as Optional2<*>).getOrNull() as UserDataModel?)?.emailNotificationSettings.orEmpty().isNotEmpty() }.distinctUntilChanged()
}
