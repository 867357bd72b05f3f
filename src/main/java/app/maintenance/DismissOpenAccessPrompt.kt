/*
 * Runs the Completable from isTinyMovesShown first. Only if it completes without error does it
 * trigger the extended open-access dismissal and then the open-access invite completion.
 */
package app.maintenance

import app.invite.CompleteOpenAccessInvite
import app.invite.ShowExtendedOpenAccessOnce
import app.remotesettings.mapping.RemoteSettingsRepository
import app.scheduling.SchedulerProvider
import app.threading.ThreadExecutor
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Completable

class DismissOpenAccessPrompt(
    private val remoteSettingsRepository: RemoteSettingsRepository,
    private val dismissOpenAccessStarted: CompleteOpenAccessInvite,
    private val dismissExtendedOpenAccessStarted: ShowExtendedOpenAccessOnce,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Completable>(threadExecutor, postExecutionThread, 1) {
    override fun createCompletable(data: Void?): Completable = Completable.defer(
        remoteSettingsRepository::isTinyMovesShown
    ).andThen(
        Completable.defer {
            // Both calls run synchronously at subscription, extended first. Any value they return
            // is discarded.
            dismissExtendedOpenAccessStarted()
            dismissOpenAccessStarted()
            Completable.complete()
        }
    )
}
