/*
 * Switches notifications on or off. It reads the current enabled state and the stored settings
 * together and has the presenter build remote settings from them and the requested state. Only
 * then does it pass the requested state to notificationsEnabled.
 */
package app.notifications2

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import notificationsettings.NotificationPresenter
import app.scheduling.SchedulerProvider
import app.util.optional.UseCase

class ToggleNotificationsUseCase @Inject constructor(
    private val remoteNotificationSettingsRepository: NotificationPresenter,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Boolean?, Any?>(threadExecutor, postExecutionThread, 1) {

    override fun createCompletable(params: Boolean?) =
            toggle(params!!)

    /**
     * zip needs the enabled stream's first item, so an empty stream fails the whole Completable.
     * defer means notificationsEnabled runs only after the remote step succeeds, and not at all if
     * that step fails.
     */
    fun toggle(isChecked: Boolean): Completable =
        Single.zip(
                remoteNotificationSettingsRepository.observeNotificationsEnabled().firstOrError(),
                remoteNotificationSettingsRepository.loadSettings()
        ) { isEnabled, settings -> Pair(isEnabled, settings) }
                .flatMapCompletable { (isEnabled, settings) ->
                    remoteNotificationSettingsRepository.createRemoteSettings(isChecked, isEnabled, settings)
                }
                .andThen(Completable.defer { remoteNotificationSettingsRepository.notificationsEnabled(isChecked) })
}
