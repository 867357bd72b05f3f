/*
 * Turns each TelteRio screen event into a stream of new screen states and sends navigation events
 * on the side. process switches on the event type, and most branches act only when the current
 * state is ViewLoaded. StripeRedirectEvent and RetryEvent act only on StripeCheckoutLoaded, and
 * every other case falls back to resetPlayback. Purchases go either through the billing manager or
 * through a Stripe checkout page. Successful purchases, restores, Stripe success redirects and the
 * load check for paying users all end in navigateAfterSubscription, which resolves the next screen
 * asynchronously. A Subscribe event on the Stripe path must first move the state to
 * StripeCheckoutLoaded before redirects or retry can do anything.
 */
package app.telterio

import android.net.Uri
import app.analytics5.ReferralErrorTracker
import app.billing.BillingManager2
import app.cache.trace.NavigationKind
import app.cache.trace.TraceCache
import app.valtevel.ValteVelUseCases
import app.experiments.ExperimentCache
import app.experiments.ExperimentSource
import app.flow3.EventProcessor
import app.localsettings.SaveLocalSetting
import app.log.Logger2
import app.purchase.PurchaseOrigin
import app.purchase.PurchaseProvider
import app.resources2.ResourceReader
import app.support.FetchUserStatusUseCase
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.StripeCheckoutCheckUseCase
import app.usecase2.SubscriptionSyncUseCase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.kotlin.subscribeBy
import org.quasania.android.R
import org.quasania.android.analytics.events.PurchaseRestorePurchaseAttempt
import org.quasania.presentation.analytics.CheckoutSource

/**
 * The code uses stripeCancelRedirect and stripeSuccessRedirect only through matches on the
 * redirect URI string. It uses telteRioNavigationResolver only through resolve in
 * navigateAfterSubscription, so go by these uses rather than by the types' names.
 */
internal class TelteRioEffectHandler(
    private val subscribeUserUseCase: MarkAllContentAvailableUseCase,
    private val getStripeSubscriptionLinkUseCase: StripeCheckoutCheckUseCase,
    private val addStripeSubscriptionUseCase: SubscriptionSyncUseCase,
    private val setOnboardingFinishedUseCase: SaveLocalSetting,
    private val getUserUseCase: FetchUserStatusUseCase,
    private val stringProvider: ResourceReader,
    private val analyticsManager: ReferralErrorTracker,
    private val billingManager: BillingManager2,
    private val stripeCancelRedirect: ExperimentCache,
    private val stripeSuccessRedirect: ExperimentSource,
    private val telteRioNavigationResolver: ValteVelUseCases,
    private val performanceMonitor: TraceCache,
) : EventProcessor<TelteRioState, TelteRioEvent, TelteRioNavigationEvent>() {

    /**
     * Builds the state stream for one event. Some side effects run while the stream is being
     * built: the restore analytics event, the restorePurchases call and the browser navigation.
     * Others run only when the stream is subscribed.
     */
    override fun process(
        state: TelteRioState,
        event: TelteRioEvent
    ): Flowable<TelteRioState> = when (event) {
        is LoadEvent -> {
            // If the screen is loaded and the user is already paying, this jumps to the
            // post-subscription screen. In every case it then marks onboarding as finished and
            // continues with resetPlayback.
            val viewLoadedItem = state as? ViewLoaded

            // Only the first user emission counts, so later status changes are ignored here. An
            // empty stream or any failure in the check is swallowed by onErrorComplete, so the
            // onboarding step still runs.
            getUserUseCase.observe(null)
                .firstOrError()
                .flatMapCompletable { user ->
                    if (viewLoadedItem != null && user.isPaying) {
                        // fromAction delays the navigation until subscription time. The
                        // Completable finishes at once, without waiting for the destination to
                        // resolve.
                        Completable.fromAction {
                            navigateAfterSubscription(null, viewLoadedItem.viewItem.source)
                        }
                    } else {
                        Completable.complete()
                    }
                }
                .onErrorComplete()
                .andThen(
                    Flowable.defer {
                        // Wrapped in defer so the onboarding setting is written only after the
                        // user check completes, not while process builds the stream.
                        setOnboardingFinishedUseCase.execute(null)
                            .andThen(resetPlayback)
                    }
                )
        }

        is RestorePurchasesEvent -> {
            // Two flows are merged here. The first emits a loading copy of the view item, and the
            // second restores purchases and then clears the flag. Merge subscribes to them in
            // order, so the loading state is emitted first.
            val viewLoadedItem = state as? ViewLoaded

            Flowable.merge(
                viewLoadedItem
                    ?.viewItem
                    ?.let {
                        Flowable.just<TelteRioState>(
                            ViewLoaded(
                                it.copy(
                                    isLoading = true,
                                ),
                            ),
                        )
                    }
                    ?: resetPlayback,
                viewLoadedItem
                    ?.let { loadedItem ->
                        Logger2.debug("Restoring purchases")
                        // Both the analytics event and the restore call happen while process
                        // builds the stream, before anything subscribes.
                        analyticsManager.tracker.logEvent(PurchaseRestorePurchaseAttempt)
                        // Restored purchases are passed to subscribeUserUseCase and then carried
                        // on unchanged, so map runs only after the user is marked as subscribed.
                        billingManager.restorePurchases()
                            .flatMap { purchases ->
                                subscribeUserUseCase.execute(purchases)
                                    .toSingleDefault(purchases)
                            }
                            .map<TelteRioState> {
                                // Navigation resolves in the background, and the state below is
                                // emitted without waiting for it.
                                navigateAfterSubscription(null, loadedItem.viewItem.source)
                                ViewLoaded(
                                    loadedItem.viewItem.copy(
                                        isLoading = false,
                                    ),
                                )
                            }
                            .toFlowable()
                            .onErrorReturn {
                                // A failed restore or a failed sync only stops the spinner:
                                // isLoading changes and errorMessageRes keeps whatever value it
                                // had.
                                ViewLoaded(
                                    loadedItem.viewItem.copy(
                                        isLoading = false,
                                    ),
                                )
                            }
                    }
                    ?: resetPlayback,
            )
        }

        is Subscribe -> {
            // Subscribe needs a ViewLoaded state. It emits a loading copy and then the result of
            // either the billing path or the Stripe path, chosen by withGooglePay.
            val viewLoadedItem = state as? ViewLoaded

            viewLoadedItem
                ?.viewItem
                ?.let { item ->
                    // Измеряем время, которое пользователь тратит на переход на оплату
                    performanceMonitor.stopTrace(NavigationKind.PurchaseFlow)
                    // Stopping first closes any trace left open by an earlier attempt, so each
                    // Subscribe starts a fresh measurement. The Stripe cancel redirect stops it
                    // again.
                    performanceMonitor.startTrace(NavigationKind.PurchaseFlow)

                    // The loading copy comes first, and the result of the chosen payment path
                    // replaces it.
                    Flowable.merge(
                        Flowable
                            .just<TelteRioState>(
                                ViewLoaded(
                                    item
                                        .copy(
                                            isLoading = true,
                                        )
                                ),
                            ),
                        if (event.withGooglePay) {
                            // If activity.get() returns null, the unchanged incoming state is
                            // re-emitted, which overrides the loading copy. The Stripe path below
                            // does the same.
                            event
                                .activity
                                .get()
                                ?.let { activity ->
                                    (state as? ViewLoaded)
                                        ?.let { loadedItem ->
                                            val plan = loadedItem.viewItem.plan
                                            val product = plan.product
                                            val source = loadedItem.viewItem.source

                                            // The product is carried through toSingleDefault so
                                            // that map can pass its productId to
                                            // navigateAfterSubscription once subscribeUserUseCase
                                            // has completed.
                                            billingManager.purchase(
                                                activity,
                                                product!!,
                                                source,
                                                PurchaseOrigin.Main,
                                                plan.hasFreeTrial,
                                            )
                                                .flatMap { purchase ->
                                                    subscribeUserUseCase.execute(purchase)
                                                        .toSingleDefault(product)
                                                }
                                                .map<TelteRioState> { purchasedProduct ->
                                                    navigateAfterSubscription(purchasedProduct.productId, source)
                                                    // The loading flag is cleared here only after both
                                                    // the purchase and subscribeUserUseCase have
                                                    // succeeded.
                                                    ViewLoaded(
                                                        loadedItem.viewItem.copy(
                                                            isLoading = false,
                                                        ),
                                                    )
                                                }
                                                .toFlowable()
                                        }
                                }
                                ?: Flowable.just(state)
                        } else {
                            (state as? ViewLoaded)
                                ?.let { loadedItem ->
                                    event
                                        .activity
                                        .get()
                                        ?.let { activity ->
                                            val viewItem = loadedItem.viewItem
                                            val plan = viewItem.plan

                                            // This fetches a checkout link, opens it and moves to
                                            // StripeCheckoutLoaded. That state stores
                                            // loadedItem.viewItem, the item from before the
                                            // loading copy, so RetryEvent later restores that item
                                            // and drops the checkout link.
                                            getStripeSubscriptionLinkUseCase.execute(null)
                                                .flatMap { link ->
                                                    billingManager.openStripeCheckout(activity, link, plan, viewItem.source)
                                                }
                                                .toFlowable()
                                                .map<TelteRioState> { checkoutLink ->
                                                    StripeCheckoutLoaded(checkoutLink, loadedItem.viewItem)
                                                }
                                                .onErrorReturn {
                                                    // A failure in either fetching or opening the link
                                                    // returns to ViewLoaded with loading cleared.
                                                    ViewLoaded(
                                                        loadedItem.viewItem.copy(
                                                            isLoading = false,
                                                        ),
                                                    )
                                                }
                                        }
                                }
                                ?: Flowable.just(state)
                        },
                    )
                } ?: resetPlayback
        }

        is StripeRedirectEvent -> {
            (state as? StripeCheckoutLoaded)
                ?.let { checkoutLoaded ->
                    val viewItem = checkoutLoaded.viewItem
                    // Redirects are handled only while a Stripe checkout is open. In any other
                    // state, or for a URI that matches neither matcher, the result is
                    // resetPlayback.
                    val uri = event.uri

                    // The cancel matcher is checked first, so a URI that matches both matchers is
                    // treated as a cancel.
                    if (stripeCancelRedirect.matches(uri.toString())) {
                        performanceMonitor.stopTrace(NavigationKind.PurchaseFlow)
                        val sku = uri.getQueryParameter("sku") ?: ""
                        analyticsManager.trackPurchaseError(
                            "User cancelled the Stripe checkout",
                            PurchaseProvider.Stripe,
                            sku,
                            viewItem.source,
                            viewItem.plan.hasFreeTrial,
                        )
                        Flowable.just<TelteRioState>(
                            ViewLoaded(
                                viewItem.copy(
                                    isLoading = false,
                                ),
                            ),
                        )
                    } else if (stripeSuccessRedirect.matches(uri.toString())) {
                        val source = viewItem.source
                        // For example, amount=1999 gives 1999L, while a missing value or a
                        // non-numeric one such as 19.99 gives 0L.
                        val amount = uri.getQueryParameter("amount")?.toLongOrNull() ?: 0L

                        // refreshSubscription must emit before addStripeSubscriptionUseCase
                        // records the subscription with the full redirect URI, the plan, the
                        // amount and the source.
                        billingManager.refreshSubscription()
                            .flatMapCompletable {
                                addStripeSubscriptionUseCase.execute(uri.toString(), checkoutLoaded.viewItem.plan, amount, source)
                            }
                            .andThen(
                                Flowable.defer {
                                    // Inside defer, navigation runs only after the subscription
                                    // has been recorded. Outside it, navigation would fire while
                                    // process builds the stream.
                                    navigateAfterSubscription(null, source)
                                    resetPlayback
                                }
                            )
                    } else {
                        resetPlayback
                    }
                } ?: resetPlayback
        }

        is TermsClickEvent -> {
            // The resource string is parsed into a Uri and navigate is called while the stream is
            // built. The flow returned is only resetPlayback.
            stringProvider.getString(R.string.cc_up_front_terms_link)
                .let { link ->
                    navigate(OpenWebBrowser(Uri.parse(link)))
                    resetPlayback
                }
        }

        is PrivacyClickEvent -> {
            // Works the same way as the terms link, but reads the privacy resource.
            stringProvider.getString(R.string.cc_up_front_privacy_link)
                .let { link ->
                    navigate(OpenWebBrowser(Uri.parse(link)))
                    resetPlayback
                }
        }

        is DismissEvent -> {
            (state as? ViewLoaded)
                ?.viewItem
                ?.copy(
                    errorMessageRes = null,
                )
                ?.let { viewItem ->
                    Flowable.just<TelteRioState>(ViewLoaded(viewItem))
                }
                ?: resetPlayback
        }

        is RetryEvent -> {
            (state as? StripeCheckoutLoaded)
                ?.viewItem
                ?.let { viewItem ->
                    Flowable.just<TelteRioState>(ViewLoaded(viewItem))
                } ?: resetPlayback
        }
    }

    // Определяет экран после оформления подписки и переходит на него
    fun navigateAfterSubscription(productId: String?, source: CheckoutSource) {
        // Fire-and-forget: on success the resolved event is passed to navigate, and on error it is
        // only logged. The subscription goes into disposables instead of being returned, so no
        // caller waits for it. Only the billing purchase path passes a productId; load, restore
        // and Stripe success pass null.
        disposables.add(
            telteRioNavigationResolver.resolve(productId, source)
                .subscribeBy(
                    onError = { throwable ->
                        Logger2.error(throwable)
                    },
                    onSuccess = { navigationEvent ->
                        navigate(navigationEvent)
                    },
                )
        )
    }
}
