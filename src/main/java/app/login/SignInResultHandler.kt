/*
 * Performs the two SignInResult steps of updateAfterSignIn, chosen by kind. Kind 0 runs the
 * paywall and fitness updates through LoginTimeoutCallable and then passes the result on. Any
 * other kind stops the LoginFlow trace.
 */
package app.login

import app.login2.SignInResult
import app.cache.trace.AnalyticsScreen

internal class SignInResultHandler(
    private val owner: PostLoginUpdateUseCase,
    private val kind: Int,
) : Function1<SignInResult, Any> {
    override fun invoke(result: SignInResult): Any {
        when (kind) {
            0 -> {
                // New, unsubscribed users get the paywall flag set before the shared post-login work runs
                var completable: io.reactivex.rxjava3.core.Completable
                // A null user model skips the flag. For example, subscribed false with newAccount
                // true sets it, while a subscribed user gets Completable.complete().
                val user = result.userModel.getOrNull()
                if (user != null && !user.subscribed && user.newAccount) {
                    completable = pw.h_2(
                        LoginTimeoutCallable(
                            owner,
                            0,
                        ),
                        0,
                    )
                }
                else {
                    completable = io.reactivex.rxjava3.core.Completable.complete()
                }
                // The fitness update (kind 1) is appended for every user, whatever branch above
                // was taken.
                val chained = completable.d(
                    pw.h_2(
                        LoginTimeoutCallable(
                            owner,
                            1,
                        ),
                        0,
                    )
                )
                val resultSingle = io.reactivex.rxjava3.core.Single.just(result)
                // andThen subscribes to the Single only after the chained work completes, so an
                // error there stops the unchanged result from reaching checkExperiments.
                return chained.andThen(resultSingle)
            }
            else -> {
                this.owner.performanceMonitor.stopTrace(
                    AnalyticsScreen.LoginFlow,
                )
                // Any kind other than 0 ends here after stopping the trace.
                return Unit
            }
        }
    }
}
