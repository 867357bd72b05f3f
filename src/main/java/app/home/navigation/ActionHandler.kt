package app.home.navigation

import app.billing.PurchaseModel
import app.category.PackModel
import app.content.model.AuthorDetails
import app.course.details.PlayerMode
import app.faq.ui.FaqItem
import app.faq.ui.FaqItems
import app.filter2.FilterOption
import app.filter2.SelectedFilterOptionViewItem
import app.globalactions.Author
import app.globalactions.Conversation
import app.globalactions.Pack
import app.navigation7.TabBarToQuoteDialogAction
import app.navigation9.NavAction
import app.quotes.QuoteModel
import app.share.ShareLink
import app.util.optional.Empty
import app.util.optional.Optional
import app.util.optional.Success
import app.util3.mainNavController
import app.util3.navigateIfCurrentDestination
import app.util3.navigateToDeepLink
import billing.SubscriptionModel
import collection.CollectionModel
import contentinfo.ContentType
import course2.CourseModel
import course2.CourseType
import app.source.DeeplinkSource
import dialogs.show
import errors.ConnectionErrorEvent
import external.ExternalEvent
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.runBlocking
import logging.Logger
import moments.MomentSettingsModel
import navigation.NavControllerHelper
import notifications.RemoteNotificationSettings
import org.quasania.android.R
import org.quasania.android.analytics.events.SettingMoment
import org.quasania.presentation.analytics.AnalyticsSource
import org.quasania.presentation.features.quoteDialog.analytics.QuoteAnalyticsSource
import pricing.pricingPhase
import products.ProductLookup
import sleep.navigation.NavigateBack
import sleep.navigation.NavigateToPlayer
import sleep.navigation.NavigateToSleepSettings
import sleep.navigation.ShowConnectionError
import sleep.navigation.SleepNavigationEvent
import kotlinx.datetime.Instant as Timestamp

/**
 * Handlers for the home navigation streams, selected by [index].
 */
class ActionHandler(
    val navigator: HomeNavigationController,
    val index: Int,
) : (Any?) -> Any? {

    /**
     * Each index expects one parameter type; a wrong type fails on the unchecked cast with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST", "LongMethod", "CyclomaticComplexMethod")
    override fun invoke(parameter: Any?): Any? {
        // Stream steps (0, 1, 7, 15, 16) return a Single; subscriber callbacks return Unit.
        return when (index) {
            0 -> {
                // Moment defaults are written first, and the same Success is emitted only after
                // that completes; Empty skips the write.
                val optMomentsSettings = parameter as Optional<*>
                if (optMomentsSettings is Success<*>) {
                    navigator.updateMomentsWithDefaultSettingsUseCase.buildCompletable(true)
                        .andThen(Single.fromCallable { optMomentsSettings })
                } else {
                    Single.just(Empty)
                }
            }

            1 -> {
                val optional = parameter as Optional<*>
                if (optional is Success<*>) {
                    Logger.info("Mindful moments settings updated")
                    navigator.analyticsManager.logEvent(
                        SettingMoment(optional.get() as MomentSettingsModel),
                    )
                    // Reuses index 6 to map the permission status into Success of the mapped
                    // notification settings.
                    val notificationStatus = navigator.getRemoteNotificationPermissionStatusUseCase
                        .buildSingle(null).toSingle()
                    val mapper = ActionHandler(navigator, 6)
                    notificationStatus.map { mapper(it) }
                } else {
                    Single.just(Empty)
                }
            }

            2 -> {
                // Success and error (index 3) both dispose and clear mindfulDisposable, so the
                // next request starts fresh.
                navigator.mindfulDisposable?.dispose()
                navigator.mindfulDisposable = null
                Unit
            }

            3 -> {
                Logger.error(parameter as Throwable)
                navigator.mindfulDisposable?.dispose()
                navigator.mindfulDisposable = null
                Unit
            }

            4 -> {
                // Navigation is delayed by 3 so the home screen can settle before the target
                // opens.
                when (val it = parameter as SleepNavigationEvent) {
                    is NavigateBack -> navigator.navigateHomeDelayed(
                        action = NavigationAction(navigator, 3),
                        delay = 3,
                    )
                    is NavigateToPlayer -> navigator.navigateHomeDelayed(
                        action = SwitchCallable(
                            navigator = navigator,
                            trackPlaybackState = it.trackPlaybackState,
                            index = 1,
                        ),
                        delay = 3,
                    )
                    is ShowConnectionError -> navigator.dialogNavigator.show(ConnectionErrorEvent.create())
                    else -> Unit
                }
                Unit
            }

            5 -> {
                when (val it = parameter as SleepNavigationEvent) {
                    is NavigateToSleepSettings -> navigator.navigateHomeDelayed(
                        action = NavigationAction(
                            navigator = navigator,
                            index = 4,
                        ),
                        delay = 3,
                    )
                    is NavigateToPlayer -> navigator.navigateHomeDelayed(
                        action = SwitchCallable(
                            navigator = navigator,
                            trackPlaybackState = it.trackPlaybackState,
                            index = 1,
                        ),
                        delay = 3,
                    )
                    is ShowConnectionError -> navigator.dialogNavigator.show(ConnectionErrorEvent.create())
                    else -> Unit
                }
                Unit
            }

            6 -> {
                val remoteNotification = parameter as RemoteNotificationSettings
                Success(navigator.notificationSettingsMapper.map(remoteNotification))
            }

            7 -> {
                with(parameter as Optional<*>) {
                    // An Empty or null course ends the chain with Empty and skips the share link
                    // lookup.
                    when (val course = this.getOrNull() as CourseModel?) {
                        null -> Single.just(Empty)
                        else -> {
                            // Only conversation courses use the Conversation content type; every
                            // other type counts as a session.
                            val contentType = if (course.type == CourseType.Conversation) {
                                ContentType.Conversation
                            } else {
                                ContentType.Session
                            }

                            navigator.shareLinkManager.fetchContentInfo(
                                contentId = course.slug,
                                contentType = contentType,
                            ).map { shareLink ->
                                Success(course to shareLink)
                            }
                        }
                    }
                }
            }

            8 -> {
                // The pair comes from index 7: the course and its fetched share link.
                with((parameter as Optional<*>).getOrNull() as Pair<CourseModel, ShareLink>?) {
                    if (this == null) return@with

                    val promoCode = first.promoCode
                    val slug = first.slug

                    if (first.type == CourseType.Conversation) {
                        navigator.globalActionsNavigator.navigate(
                            Conversation(
                                trackSlug = slug,
                                source = AnalyticsSource,
                            ),
                        )
                    } else {
                        // A promo code is handled only for non-conversation courses; conversations
                        // open directly and ignore it.
                        promoCode?.also {
                            navigator.handlePromoCode(
                                promoCode = promoCode,
                                trackSlug = slug,
                            )
                        }
                    }

                    // The deep link opens for both course types after the branch above runs.
                    navigator.navigateHomeDelayed(CourseCallback(navigator, second.deepLink), delay = 1)
                }
                Unit
            }

            9 -> {
                val event = parameter as ExternalEvent
                // Blocks the calling thread until sesShowAction finishes.
                runBlocking { navigator.sesShowAction(event) }
            }

            10 -> {
                // The cast only checks that the value is Boolean; its value is ignored, and
                // success and error (11) do the same cleanup.
                parameter as Boolean
                navigator.promoSubscription?.also { it.dispose() }
                navigator.promoSubscription = null
                Unit
            }

            11 -> {
                navigator.promoSubscription?.also { it.dispose() }
                navigator.promoSubscription = null
                Unit
            }

            12 -> {
                val collection = (parameter as Optional<*>).getOrNull() as CollectionModel?
                if (collection != null) {
                    val selectedFilterOption = Success(
                        SelectedFilterOptionViewItem(
                            listOf(
                                FilterOption(
                                    id = collection.id,
                                    name = collection.name,
                                ),
                            ),
                        ),
                    )
                    navigator.exploreFilterManager.setFilterOption(selectedFilterOption)
                }
                Unit
            }

            13 -> {
                navigator.globalActionsNavigator.navigate(
                    Pack(
                        (parameter as PackModel).id,
                        null,
                        null,
                        AnalyticsSource,
                    ),
                )
                Unit
            }

            14 -> {
                // A null track or missing timer details count as not self-timer and open
                // meditation settings.
                when ((parameter as PlayerMode).track?.selfTimerDetails?.isSelfTimer == true) {
                    true -> navigator.playerModeManager.emitCurrentState()
                    else -> navigator.navigateHomeDelayed(NavigationAction(navigator, 2), delay = 1)
                }
                Unit
            }

            15 -> {
                val purchaseOp = parameter as Optional<*>
                (purchaseOp.getOrNull() as PurchaseModel?).let { model ->
                    when (model) {
                        null -> Single.just(Empty)
                        else -> {
                            val subscriptionPlan = model.productDetails
                            val purchase = model.purchase
                            val productId = subscriptionPlan.productId

                            // A product id unknown to ProductLookup gives Empty, and the user is
                            // not subscribed.
                            ProductLookup.findPlan(productId)?.let { plan ->
                                val token = purchase.purchaseToken

                                navigator.subscribeUserUseCase.buildCompletable(
                                    SubscriptionModel(
                                        plan = plan,
                                        googleSubscriptionToken = token,
                                        zoneId = null,
                                        purchaseDateEpochMilli = Timestamp.fromEpochMilli(purchase.purchaseTime),
                                        priceMicroUnits = subscriptionPlan.pricingPhase()!!.priceMicroUnits,
                                    ),
                                ).andThen(Single.fromCallable { purchaseOp })
                            } ?: Single.just(Empty)
                        }
                    }
                }
            }

            16 -> {
                val purchaseOp = parameter as Optional<*>
                val purchase = (purchaseOp.getOrNull() as PurchaseModel?)?.purchase
                if (purchase != null) {
                    Logger.info("Did subscribe user")
                    navigator.billingManager.subscribe(purchaseModel = purchase)
                        .andThen(Single.fromCallable { purchaseOp })
                } else {
                    // With no purchase, the input passes through unchanged, Empty included.
                    Single.just(purchaseOp)
                }
            }

            17 -> {
                // The billing connection is closed on every result, before checking for success.
                navigator.billingManager.disconnect()

                val optionalPurchaseModel = parameter as Optional<*>

                Logger.info("Purchase completed ${optionalPurchaseModel.getOrNull()}")

                // The purchased screen opens only for a Success and only from the tab bar.
                if (optionalPurchaseModel is Success<*>) {
                    NavControllerHelper.findNavController(R.id.nav_host_main_fragment, navigator.activity)
                        .navigateIfCurrentDestination(
                            curdest = R.id.tabBarFragment,
                            directions = NavAction(R.id.action_tabBarFragment_to_purchasedSubscriptionFragment),
                        )
                }
                Unit
            }

            18 -> {
                // False means the user must subscribe first; true opens sleep content.
                if (!(parameter as Boolean)) {
                    navigator.subscribeFromDeepLink(DeeplinkSource.OTHER)
                } else {
                    // Disposes any earlier resolver subscription so only one navigation runs.
                    navigator.navigationTimer?.dispose()

                    // Resolves with a tab, and ActionHandler 4 handles the events; the else branch
                    // resolves without a tab and uses handler 5.
                    val resolved = navigator.sleepExperienceSelectorNavigationResolver
                        .resolveWithTab(AnalyticsSource)
                    val handler = ActionHandler(navigator, 4)
                    navigator.navigationTimer = resolved.subscribe(
                        { handler(it) },
                        { throwable -> Logger.error(throwable) },
                    )
                }
                Unit
            }

            19 -> {
                // Links are always empty here; only the given items are mapped.
                navigator.faqDomainMapper.map(
                    FaqItems(
                        items = parameter as List<FaqItem>,
                        links = emptyList(),
                    ),
                )
            }

            20 -> {
                with((parameter as Optional<*>).getOrNull() as AuthorDetails?) {
                    this ?: return@with
                    val item = navigator.authorDetailsMapper.map(this)
                    navigator.globalActionsNavigator.navigate(
                        Author(
                            author = item,
                        ),
                    )
                }
                Unit
            }

            21 -> {
                val shareLink = parameter as ShareLink
                val activity = navigator.activity
                val deepLink = shareLink.deepLink

                // A deep link that cannot be opened is logged, so pendingSubscription is still
                // cleared.
                try {
                    activity.navigateToDeepLink(activity.mainNavController(), deepLink)
                } catch (e: Exception) {
                    Logger.error(e)
                }

                navigator.pendingSubscription?.also { it.dispose() }
                navigator.pendingSubscription = null
                Unit
            }

            22 -> {
                Logger.error(parameter as Throwable)
                navigator.pendingSubscription?.also { it.dispose() }
                navigator.pendingSubscription = null
                Unit
            }

            23 -> {
                if (!(parameter as Boolean)) {
                    navigator.subscribeFromDeepLink(DeeplinkSource.OTHER)
                } else {
                    navigator.navigateHomeDelayed(NavigationAction(navigator, 1), delay = 3)
                }
                Unit
            }

            24 -> {
                // first decides between the player and subscribe paths; second holds the quote.
                val shouldOpenPlayer = (parameter as Pair<*, *>).first as Boolean
                val quote = parameter.second as Optional<*>

                // Without player access the subscribe flow opens, whatever quote is present.
                if (!shouldOpenPlayer) {
                    DeepLinkNavigator.run { navigator.openFromOther() }
                } else if (quote is Success<*>) {
                    // Home is selected before the quote dialog opens from the tab bar; an Empty
                    // quote does nothing.
                    navigator.selectNavigationItem(R.id.home_nav_graph)
                    val quoteId = (quote.get() as QuoteModel).quoteId
                    NavControllerHelper.findNavController(R.id.nav_host_main_fragment, navigator.activity)
                        .navigateIfCurrentDestination(
                            curdest = R.id.tabBarFragment,
                            directions = TabBarToQuoteDialogAction(
                                quoteId,
                                QuoteAnalyticsSource.Widget,
                            ),
                        )
                }
                Unit
            }

            else -> {
                if (!(parameter as Boolean)) {
                    navigator.subscribeFromDeepLink(DeeplinkSource.OTHER)
                } else {
                    navigator.navigationTimer?.dispose()

                    val resolved = navigator.sleepExperienceSelectorNavigationResolver
                        .resolve(AnalyticsSource)
                    val handler = ActionHandler(navigator, 5)
                    navigator.navigationTimer = resolved.subscribe(
                        { handler(it) },
                        { throwable -> Logger.error(throwable) },
                    )
                }
                Unit
            }
        }
    }
}
