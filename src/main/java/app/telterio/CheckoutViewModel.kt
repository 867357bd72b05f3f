/*
 * Builds the paywall for one checkout source. startCheckout zips the product details, billing
 * readiness and the paywall experiment flag into a SubscriptionViewItem. Success goes to
 * CheckoutCallbacks in mode 1 and failure to PaywallCallbacks in mode 1. Those callbacks write the
 * viewState, performanceMonitor and analyticsManager held here. onCleared drops the cached paywall
 * and purchase traces.
 */
package app.telterio

import billing.analytics.PurchaseAnalyticsLogger
import app.billing.BillingManager2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.experiment.usecases.GetPaywallExperimentUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import javax.inject.Inject
import app.network.NetworkManager
import app.paywall.TimeDurationMapper
import org.quasania.presentation.analytics.CheckoutSource
import performance.PerformanceTrace
import app.cache.trace.TraceCache
import app.invite.SetLocalSettingFlag
import app.invite.SetOpenAccessDisplayed
import subscription.SubscriptionSku
import app.profile.ViewStateMapper
import app.usecase2.UserStateChangeUseCase
import app.flow3.BaseViewModel

@HiltViewModel
class CheckoutViewModel @Inject constructor(
    override val eventProcessor: TelteRioEffectHandler,
    val isUserPaidSubscribedUseCase: UserStateChangeUseCase,
    val setOpenAccessStartedDisplayedUseCase: SetOpenAccessDisplayed,
    val setEnforcingPaywallDisplayUseCase: SetLocalSettingFlag,
    val isUserEnrolledInOptimizedPaywallVariantUseCase: GetPaywallExperimentUseCase,
    val subscriptionOptionDomainMapper: TimeDurationMapper,
    val subscriptionDomainMapper: ViewStateMapper,
    val analyticsManager: PurchaseAnalyticsLogger,
    val billingManager: BillingManager2,
    val networkManager: NetworkManager,
    val performanceMonitor: TraceCache
) : BaseViewModel() {

    fun startCheckout(checkoutSource: CheckoutSource) {
        val productDetailsSingle = billingManager.queryProductDetails(SubscriptionSku.YEARLY_CC_UPFRONT_14999)
        val isReadySingle = billingManager.isBillingReady()
        val isOptimizedPaywallSingle = isUserEnrolledInOptimizedPaywallVariantUseCase.execute(null)
        // Single.zip emits only after all three sources succeed. If any source errors, the mapper
        // is skipped and only onLoadFailed runs. The billing-ready result is the value placed in
        // isStripeSubscriptionAvailable.
        val viewItemSingle = Single.zip(productDetailsSingle, isReadySingle, isOptimizedPaywallSingle) { product, isStripeSubscriptionAvailable, isOptimizedPaywall ->
            subscriptionDomainMapper.toViewModel(
                Params(
                    subscriptionOption = subscriptionOptionDomainMapper.toViewModel(product),
                    checkoutSource = checkoutSource,
                    isStripeSubscriptionAvailable = isStripeSubscriptionAvailable,
                    isOptimizedPaywall = isOptimizedPaywall
                )
            )
        }

        val onViewLoaded = CheckoutCallbacks(this, checkoutSource, 1)
        val onLoadFailed = PaywallCallbacks(this, 1)
        val viewLoader = viewItemSingle.subscribe(
            { onViewLoaded(it) },
            { onLoadFailed(it) }
        )

        // Keeping the Disposable in disposables ties the request to that collection, and each
        // startCheckout call adds one more.
        disposables += viewLoader
    }

    override fun onCleared() {
        // The callbacks stop or cancel PaywallLoad. Clearing drops whatever the monitor still
        // caches for it and for PurchaseFlow before the base cleanup.
        performanceMonitor.removeCachedItems(
            listOf(
                PerformanceTrace.PaywallLoad,
                PerformanceTrace.PurchaseFlow
            )
        )
        super.onCleared()
    }
}
