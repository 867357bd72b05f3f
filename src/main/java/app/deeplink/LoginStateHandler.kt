/*
 * Handles two deep-link steps for DeepLinkHandler, chosen by owner. Selector 0 turns a login flag
 * into the user stream or a single Empty. Any other selector treats its input as a Throwable: it
 * logs it, clears the deep link, marks processing finished and drops the pending subscription.
 */
package app.deeplink

import app.util.optional.Empty

class LoginStateHandler(
    val handler: DeepLinkHandler, val owner: Int
) :
    (Any?) -> Any {

    override fun invoke(it: Any?): Any {
        when (owner) {
            0 -> {
                val isUserLoggedIn = it as Boolean
                return (if (isUserLoggedIn) {
                    handler.getOrUpdateUser.observe(null)
                } else {
                    io.reactivex.rxjava3.core.Flowable.just(Empty)
                })
            }
            else -> {
                timber.log.Timber.e(it as Throwable)
                handler.clearDeepLink()
                handler.markProcessingFinished()
                handler.deepLinkFlow.inProgress = false
                handler.pendingHandleSubscription?.let { pending -> lw.c_2.a(pending) }
                handler.pendingHandleSubscription = null
                return Unit
            }
        }
    }
}
