/*
 * Turns a Params into a Completable that asks the channel repository to set the enabled state of
 * one showcase type. The use case adds no logic of its own; threading is left to the UseCase base
 * class.
 */
package app.emailsettings

import app.channels.ChannelRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase

class UpdateEmailNotificationSettingsUseCase(
    val emailNotificationSettingsRepository: ChannelRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Params, Any?>(threadExecutor, postExecutionThread, 1) {

    /**
     * Both Params fields pass through unchanged, and the repository's Completable is returned as
     * is.
     */
    public override fun createCompletable(params: Params): io.reactivex.rxjava3.core.Completable =
        emailNotificationSettingsRepository.updateSetting(params.type, params.isEnabled)
}
