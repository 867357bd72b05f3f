/*
 * Routes the home screen to its destinations: the main screen, deep links, courses, promo codes,
 * the store page and the bottom or side navigation selection. Deep-link navigation logs an
 * analytics button press and then schedules its work through navigateHomeDelayed. That helper
 * keeps at most one pending run in navigationTimer and can first pop the tab navigation back to
 * the home fragment. FAQ loading and the promo-code enrollment check share pendingSubscription, so
 * a new request of either kind replaces whatever subscription was held before. Course playback and
 * ordinary promo codes go straight to globalActionsNavigator.
 */
package app.home.navigation

import android.content.Intent
import android.net.Uri
import app.author.CacheLoader
import app.ui.base.BaseActivity
import app.billing.BillingManager2
import app.callbacks.CallbackFunction
import app.checkout.DeepLinkCheckoutSource
import app.checkout.PriroRioCheckoutSource
import app.collections.AccountService
import app.common.IndexedFunction
import app.course.details.PlayerModeManager
import app.course.usecase.GetCourseByIdUseCase
import app.source.DeeplinkSource
import app.experiment.ExperimentUseCaseAdapter
import app.faq.FetchFaqsUseCase
import app.faq.mapping.Mapper
import app.filter2.FilterManagerScope
import app.globalactions.ContentDestination
import app.globalactions.PromoCodeDestination
import app.help.HelpPage
import app.log.Logger2
import app.mainscreen.showMainScreen
import app.meditation.usecase.LoadAllCoursesUseCase
import app.course5.TalvoVioType
import app.navigation5.CompositeGlobalNavigator
import app.navigationutils.findNavController
import app.network.NetworkManager
import app.notifications2.CombinedSettingsObserver
import app.profile4.ObservePlaylistsSnapshotUseCase
import app.quote4.QuoteDateChangeUseCase
import app.resources2.ResourceReader
import app.review.PreferenceStore
import app.rx.subscribeSafely
import app.search3.AuthorDetailsMapper
import app.notifications.settings.MomentSettingsStateMapper
import app.share.ShareContentRepository
import sleep.navigation.NavigateToSleepPlayerUseCase
import app.support.FetchUserUseCase
import app.usecase2.MarkAllContentAvailableUseCase
import app.usecase2.UserPreferenceChangeUseCase
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import editprofile.ExploreTracker
import editprofile.UserViewItemMapper
import caldelix.GetIntroPackUseCase
import caldelix.IsUserEnrolledInIc3Variant
import moment.usecase.ObserveMomentListUseCase
import moment.usecase.ToggleMomentsNotificationsUseCase
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.ButtonPress
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker
import org.quasania.presentation.analytics.DefaultCheckoutSource
import org.quasania.presentation.common.models.talvovio.TalvoVioTriggerType
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/**
 * Most dependencies are exposed as JvmField properties. getPackByIdUseCase and
 * overwriteExperimentVariantUseCase are plain constructor parameters, so they are not kept as
 * properties.
 */
class HomeNavigationController(
    @JvmField val activity: BaseActivity,
    @JvmField val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    @JvmField val getFAQsUseCase: FetchFaqsUseCase,
    getPackByIdUseCase: LoadAllCoursesUseCase,
    @JvmField val getMomentsSettingsUseCase: ObserveMomentListUseCase,
    @JvmField val updateMomentsWithDefaultSettingsUseCase: ToggleMomentsNotificationsUseCase,
    @JvmField val getRemoteNotificationPermissionStatusUseCase: CombinedSettingsObserver,
    @JvmField val subscribeUserUseCase: MarkAllContentAvailableUseCase,
    @JvmField val getOrUpdateUserUseCase: FetchUserUseCase,
    overwriteExperimentVariantUseCase: ExperimentUseCaseAdapter,
    @JvmField val getTodaysQuoteUseCase: QuoteDateChangeUseCase,
    @JvmField val getCollectionByIdUseCase: AccountService,
    @JvmField val getUserPlaylistsUseCase: ObservePlaylistsSnapshotUseCase,
    @JvmField val getIntroPackUseCase: GetIntroPackUseCase,
    @JvmField val getCourseByIdUseCase: GetCourseByIdUseCase,
    @JvmField val getAuthorDetailsUseCase: CacheLoader,
    @JvmField val authorDetailsDomainMapper: AuthorDetailsMapper,
    @JvmField val notificationSettingsDomainMapper: MomentSettingsStateMapper,
    @JvmField val faqDomainMapper: Mapper,
    @JvmField val userDomainMapper: UserViewItemMapper,
    @JvmField val analyticsManager: AnalyticsManager,
    @JvmField val networkManager: NetworkManager,
    @JvmField val reviewManager: PreferenceStore,
    @JvmField val billingManager: BillingManager2,
    @JvmField val searchManager: ExploreTracker,
    @JvmField val shareLinkManager: ShareContentRepository,
    @JvmField val globalActionsNavigator: CompositeGlobalNavigator,
    @JvmField val playerModeManager: PlayerModeManager,
    @JvmField val exploreFilterManager: FilterManagerScope,
    @JvmField val stringProvider: ResourceReader,
    @JvmField val dialogNavigator: app.dialog.DialogNavigator,
    @JvmField val sleepExperienceSelectorNavigationResolver: NavigateToSleepPlayerUseCase,
    @JvmField val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledInIc3Variant,
) : HomeNavigator {

    // Holds the current FAQ load or promo-code enrollment check. Both loadFaqs and handlePromoCode
    // pass the old value to lw.c_2.a before overwriting it.
    @JvmField var pendingSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    // Holds the observer of the latest delayed navigation. Only navigateHomeDelayed reads and
    // replaces it.
    @JvmField var navigationTimer: AtomicReference<*>? = null
    @JvmField var deepLinkSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    @JvmField var promoSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    @JvmField var purchaseSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    companion object {
        /**
         * Runs [function] on the main thread after a 100 ms delay, cancelling a run scheduled before.
         * When bit 2 of [flags] is set, the tab navigation is first popped back to the home screen.
         */
        @JvmStatic
        fun navigateHomeDelayed(controller: HomeNavigationController, function: Function0<*>, flags: Int) {
            // Only the value 2 in flags triggers the pop. For example, flags 1 gives 1 and 2 = 0,
            // so navigateToDeepLink skips this block.
            if ((flags and 2) != 0) {
                val navController = findNavController(R.id.nav_tabbar_container, controller.activity)
                // A failed pop is logged but does not stop the delayed run from being scheduled
                // below.
                try {
                    navController.h(R.id.homeFragment, false)
                } catch (e: Exception) {
                    Logger2.logException(e)
                }
            }
            // drop a run still pending from an earlier request
            controller.navigationTimer?.let { (it as hw.c_2).dispose() }
            val store = fw.a.r(
                100L,
                TimeUnit.MILLISECONDS,
            ).m(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            val observer = ow.d_2(DelayedActionAdapter(0, function)) // run the given function after the delay
            store.b(observer)

            // Storing the new observer lets the next call dispose it, so two quick requests leave
            // only the second one tracked.
            controller.navigationTimer = observer
        }
    }

    /**
     * Opens the main screen
     */
    fun openMainScreen() =
        showMainScreen(activity)

    /**
     * Navigates to a deep link
     * @param deeplinkSource source of the deep link
     */
    fun navigateToDeepLink(deeplinkSource: DeeplinkSource) {
        // HOME_CTA pairs the Home root type with PriroRioCheckoutSource. Every other source pairs
        // the DeepLink root type with DeepLinkCheckoutSource.
        val (type, checkoutSource) =
            if (deeplinkSource == DeeplinkSource.HOME_CTA) {
                ButtonPress.Type.TelteRio(
                    AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.Home,
                ) to PriroRioCheckoutSource
            } else {
                ButtonPress.Type.TelteRio(
                    AnalyticsNavigationTracker.AnalyticsNavigationState.Root.Type.DeepLink,
                ) to DeepLinkCheckoutSource
            }

        // The press is logged right away, before scheduling, so it is recorded even if a later
        // navigateHomeDelayed call disposes this run.
        analyticsManager.logEvent(ButtonPress(type))
        // flags is 1 here, so the tab stack is not popped. The chosen checkoutSource travels
        // inside HomeNavigationAction to the delayed run.
        navigateHomeDelayed(this, HomeNavigationAction(this, checkoutSource, 2), 1)
    }

    /**
     * Plays a course
     * @param courseId ID of the course to be played
     */
    fun playCourse(courseId: String) {
        // The main screen is shown first so the content destination is opened on top of it.
        openMainScreen()
        val contentDestination = ContentDestination(
            courseId,
            false,
            TalvoVioType.Daily,
            DefaultCheckoutSource,
            TalvoVioTriggerType.AutoFire,
        )
        globalActionsNavigator.navigate(contentDestination)
    }

    /**
     * Loads FAQs
     * @param callback Callback to handle FAQs
     */
    fun loadFaqs(callback: HelpPage?) {
        // A previous FAQ load or promo-code check still held here is handed to lw.c_2.a, so only
        // the newest request stays tracked.
        pendingSubscription?.let { lw.c_2.a(it) }
        val firstFaqs = qw.p1_2(
            getFAQsUseCase.observe(null),
            FunctionAdapter(HomeNavigationFunction(this, 19), 9),
            0,
        ).t()
        // The first adapter wraps the caller's callback, which may be null, together with this
        // controller. The second adapter wraps IndexedFunction(16).
        pendingSubscription = subscribeSafely(
            firstFaqs,
            FunctionAdapter(CallbackFunction(16, this, callback), 10),
            FunctionAdapter(IndexedFunction(16), 11),
        )
    }

    /**
     * Navigate to a promo code
     * @param promoCodeId The ID of the promo code
     * @param source The source of the promo code
     */
    fun handlePromoCode(promoCodeId: String?, source: String?) {
        // these ids wait for the IC3 variant enrollment check before navigating
        if (promoCodeId in listOf("PKINTRO26", "PK94713", "PKB0D13", "PK47314", "PK2B0D9")) {
            // This shares the slot with loadFaqs, so starting the enrollment check replaces a
            // pending FAQ load too.
            pendingSubscription?.let { lw.c_2.a(it) }
            pendingSubscription =
                subscribeSafely(
                    isUserEnrolledInIC3VariantUseCase.fetch(null),
                    FunctionAdapter(PromoCodeFunction(promoCodeId, this, source), 25),
                    FunctionAdapter(PromoCodeFunction(this, promoCodeId, source), 26),
                )
        } else {
            // Any id outside the list, including null, skips the enrollment check and navigates at
            // once, with no checkout source beyond the default.
            globalActionsNavigator.navigate(
                PromoCodeDestination(
                    promoCodeId,
                    null,
                    source,
                    DefaultCheckoutSource,
                ),
            )
        }
    }

    /**
     * Create an intent to view the store
     * @param packageName The address to which the application's id is appended
     * @return Intent viewing the resulting address
     */
    fun buildPlayStoreIntent(packageName: String?): Intent =
        Intent(
            Intent.ACTION_VIEW,
            Uri.parse(
                String.format(
                    "%s?id=%s",
                    packageName,
                    activity.packageName,
                ),
            ),
        ).apply {
            // NO_HISTORY keeps the opened activity out of the back stack. MULTIPLE_TASK together
            // with NEW_DOCUMENT lets it open as its own task. For example, a base of "abc" and an
            // app package "p" give "abc?id=p".
            addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT,
            )
        }

    /**
     * Sets the selected navigation item
     * @param destinationId ID of the destination item
     */
    fun selectNavigationItem(destinationId: Int) {
        // Each lookup uses a safe call, so a layout that has only one of the two navigation views
        // still updates that one and skips the other.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)
            ?.selectedItemId = destinationId

        // The side menu is checked with the same id as the bottom bar, so both views show the same
        // destination.
        activity.findViewById<NavigationView>(R.id.sideNavigation)
            ?.setCheckedItem(destinationId)
    }
}
