package app.telterio

import app.log.Logger2

/**
 * Maps checkout results to a state; [kind] 0 maps a checkout URL, 1 keeps the current
 * state on an error and any other value logs the error and stops loading.
 */
class CheckoutMapper(
    private val state: TelteRioState.ViewLoaded,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if this mapper receives anything but a
                // String.
                val checkoutUrl = input as String
                return TelteRioState.OpenCheckout(checkoutUrl, state.viewItem)
            }

            1 -> {
                // The cast is kept only to fail fast on a non-Throwable input; the error itself is
                // ignored.
                input as Throwable
                return state
            }

            else -> {
                val t = input as Throwable
                Logger2.error(t)
                // Builds a fresh ViewLoaded from a copy, so only isLoading changes and the rest of
                // the view item stays as it was.
                return TelteRioState.ViewLoaded(
                    state.viewItem.copy(
                        isLoading = false
                    )
                )
            }
        }
    }
}
