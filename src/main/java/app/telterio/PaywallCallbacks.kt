/*
 * Handles three paywall callbacks through one function type, picked by mode. Mode 0 sends
 * Confirmed for a true flag, mode 1 records a load failure, and any other mode screens a redirect
 * Uri. Only the redirect branch returns a Boolean; the others return Unit.
 */
package app.telterio

import android.net.Uri
import performance.PerformanceTrace
import timber.log.Timber

class PaywallCallbacks(
    private val viewModel: CheckoutViewModel,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        return when (mode) {
            0 -> {
                if (value as Boolean) {
                    viewModel.sendEvent(Confirmed)
                }
                Unit
            }
            1 -> {
                val error = value as Throwable
                // A failure cancels the PaywallLoad trace where a success stops it, so either
                // outcome ends that trace.
                viewModel.performanceMonitor.cancelTrace(PerformanceTrace.PaywallLoad)
                viewModel.viewState.value = LoadFailed
                viewModel.eventProcessor.dispatch(LoadingFinished)
                Timber.e(error)
                Unit
            }
            else -> {
                val uri = value as Uri
                val url = uri.toString()
                // Only the checkout's cancel and success redirects are handled here.
                val isStripeRedirect =
                    url.startsWith("https://dynamic.checkout.example/external-subscription/cancel") ||
                        url.startsWith("https://dynamic.checkout.example/external-subscription/success")
                if (isStripeRedirect) {
                    viewModel.sendEvent(StripeRedirect(uri))
                }
                // The result is true only for the two matched prefixes, so the caller can tell
                // whether the Uri was consumed.
                isStripeRedirect
            }
        }
    }
}
