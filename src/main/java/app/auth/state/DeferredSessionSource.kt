/*
 * Picks one of three session sources from the owner view model by caseIndex when call() runs;
 * indexes other than 0 and 1 give a deferred Completable.
 */
package app.auth.state

import app.invite.DispatchCallable
import java.util.concurrent.Callable

/** Rozporządza źródłami zdarzeń sesji. */
class DeferredSessionSource(
    val owner: LaunchViewModel,
    val caseIndex: Int,
) : Callable<Any?> {

    override fun call(): Any? = when (caseIndex) {
        0 -> owner.resetReadMoreExtendedPacks.execute(null)
        1 -> owner.isFirstLaunch.observe(null)
        else -> io.reactivex.rxjava3.core.Completable.defer { DispatchCallable(2, owner.cloudBackupManager).call() as io.reactivex.rxjava3.core.CompletableSource }
    }
}
