/*
 * A Callable whose kind selects the work: 0 fetches an invite, 1 returns a deferred Completable,
 * and any other value fetches through the content repository.
 */
package app.invite5

import app.invite.DispatchCallable
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable

class InviteCallable(private val kind: Int, private val owner: GetIntroPackUseCase) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> owner.inviteRepository.fetchInvite()
        // Because of defer, the DispatchCallable runs only when the returned Completable is
        // subscribed, not when call() runs.
        1 -> Completable.defer(DispatchCallable(8, owner.inviteRepository))
        else -> owner.contentManager.repository.fetch().t()
    }
}
