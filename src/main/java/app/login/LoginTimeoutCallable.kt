/*
 * Runs one of two post-login side effects for SignInResultHandler, chosen by kind. Kind 0 sets the
 * paywall-enforcing flag to true. Any other kind runs the fitness update under a timeout and wraps
 * it with logErrors.
 */
package app.login

import rxutil.logErrors
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

internal class LoginTimeoutCallable(
    private val owner: PostLoginUpdateUseCase,
    private val kind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when (kind) {
            0 -> return owner.setIsEnforcingPaywallDisplayUseCase.execute(true)
            else -> {
                val fitnessUpdate = owner.setIsLegacyFitnessUseCase.execute()
                // The login flow timeout resolves to 20 seconds
                val timeoutSource = owner.loginFlowTimeoutSeconds
                val unit = TimeUnit.SECONDS
                // The timeout runs on the owner's shared computation scheduler.
                val timed = fitnessUpdate.q(20L, owner.timeoutScheduler)
                val logged = logErrors(timed)
                return pw.a(
                    2,
                    logged,
                    mw.b_2.g,
                )
            }
        }
    }
}
