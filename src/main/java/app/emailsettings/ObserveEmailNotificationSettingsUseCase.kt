package app.emailsettings

import app.channels.ChannelRepository
import app.scheduling.SchedulerProvider
import app.showcase.ShowcaseType
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable as g_2
/**
 * Emits true when at least one channel of type EMAIL is enabled, so an empty channel list yields
 * false.
 */
class ObserveEmailNotificationSettingsUseCase(
    val emailNotificationSettingsRepository: ChannelRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider,
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread, 2) {

    // qw.p1_2 maps each emitted value; r() drops consecutive duplicates
    public override fun createFlowable(params: Void?): g_2<Boolean> =
        emailNotificationSettingsRepository.observeChannelEntities().map({ entities -> entities.any { e -> e.info.type == ShowcaseType.EMAIL && e.isEnabled } }).r()
}
