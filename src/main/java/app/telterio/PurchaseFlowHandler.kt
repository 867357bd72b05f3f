/*
 * Two purchase-screen callbacks chosen by kind. Kind 0 takes an Optional2 result, logs it as a
 * restore result, dispatches RestoreSucceeded only on Success, and returns a loaded state with
 * loading cleared. Other kinds log PurchaseAborted when a non-loading state exists, then return
 * the finish-purchase use case result.
 */
package app.telterio

import app.serialization.UserModel
import app.util.optional.Optional2
import app.util.optional.Success
import org.quasania.android.R
import org.quasania.android.analytics.events.PurchaseAborted

/**
 * state is nullable for the second constructor only; kind 0 dereferences it with !!.
 */
class PurchaseFlowHandler private constructor(
    private val kind: Int,
    private val viewModel: TelteRioEffectHandler,
    private val state: TelteRioState.ViewLoaded?,
) : (Any?) -> Any? {

    /** Handles the result of a purchase operation. */
    constructor(
        viewModel: TelteRioEffectHandler,
        state: TelteRioState.ViewLoaded
    ) : this(0, viewModel, state)

    /** Logs an aborted purchase for the loaded user, then finishes the flow. */
    constructor(
        state: TelteRioState.ViewLoaded?,
        viewModel: TelteRioEffectHandler
    ) : this(1, viewModel, state)

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // Any value other than Success counts as a failed restore.
                val purchaseOp = input as Optional2<*>
                when (purchaseOp) {
                    is Success<*> -> {
                        viewModel.analyticsManager.logRestoreResult(true)
                        viewModel.dispatch(RestoreSucceeded)
                    }

                    else -> {
                        viewModel.analyticsManager.logRestoreResult(false)
                    }
                }
                // Both outcomes return a copy with loading cleared and overButtonText set to the
                // no-transaction string.
                return TelteRioState.ViewLoaded(
                    state!!.viewItem.copy(
                        isLoading = false,
                        overButtonText = R.string.no_transaction
                    )
                )
            }

            else -> {
                val userOp = input as Optional2<*>
                if (state != null) {
                    val viewItem = state.viewItem
                    // Only an idle screen counts as an aborted purchase
                    if (!viewItem.isLoading) {
                        // productDetails must be set, or !! throws here.
                        val productId = viewItem.selectedPlan.productDetails!!.productId
                        val source = viewItem.checkoutSource
                        // An empty user optional logs isSubscriber as false.
                        val user = userOp.orNull() as UserModel?
                        val isSubscriber = user?.isSubscriber ?: false
                        viewModel.analyticsManager.analytics.logEvent(
                            PurchaseAborted(productId, source, isSubscriber = isSubscriber)
                        )
                    }
                }
                // Finishing runs whether or not an event was logged, including when state is null.
                return viewModel.finishPurchaseUseCase.execute(true)
            }
        }
    }

}
