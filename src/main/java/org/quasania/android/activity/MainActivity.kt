/*
 * Hosts the app's tab navigation and routes incoming links into it. onCreate sets up the system
 * bars, navigators, analytics and deferred work, then passes the launch intent to handleIntent.
 * onNewIntent does the same for later intents unless the bridge claims them. handleIntent runs the
 * downloads migration first, and only after it succeeds does handleUri pause playback and give the
 * link to the deep link handler. The shared deepLinkFlag is set true while a link is pending and
 * false once handleUri passes it on; openDeepLink waits for the tab host before it navigates.
 */
package org.quasania.android.activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import checkout.DeepLinkCheckoutSource
import app.globalactions.TelteRioGlobalDestination
import app.home.ActionHomeFragmentToSavedSessionsFragment
import app.util3.navigateSafely
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import destinations.OpenQuoteModal
import destinations.QuoteSettings
import app.content2.PackContentRepository
import app.globalactions.Pack
import app.globalactions.QuoteDetails
import kotlinx.coroutines.rx3.await
import org.koin.android.ext.android.get
import kotlinx.coroutines.delay
import navhost.hostFragment
import org.quasania.android.notifications.remote.model.OpenViewType
import remote.notification.RemoteNotificationObject
import remote.notification.RemoteNotificationType
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import app.ui.base.BaseActivity
import app.seldevel.SeldevelBridge
import coil.imageLoader
import com.bumptech.glide.Glide
import com.google.ads.txt
import com.google.android.gms.security.ProviderInstaller
import app.darkmode.DarkModeSettingHolder
import databinding.ActivityMainBinding
import app.deeplink.BooleanHolder
import app.deeplink.DeepLinkHandler
import deferred.DeferredInit
import dialogs.DialogNavigator
import app.download.dialogs.DownloadDependencies
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import app.log.Logger2 as AppLog
import migration.DownloadsMigrationFlag
import app.navigation5.CompositeGlobalNavigator
import org.koin.android.ext.android.inject
import org.quasania.android.R
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.OneLinkListener
import org.quasania.android.analytics.events.DeepLink
import app.course.details.PlayerModeManager
import player.PlayerContext
import app.source.DeeplinkSource
import app.runtime.actions.SnackBarController
import app.explore.ExploreSortingUseCase
import app.search4.ExploreTracker
import app.compose.host.ComposeThemeHost
import app.cache.trace.AnalyticsScreen
import app.cache.trace.TraceCache
import app.update.UpdateManager
import usecase.GetAppcuesUserUseCase
import usecase.PlayerDisplayModeUseCase
import app.util3.isDarkMode
import wifi.WifiOnlyManager

class   MainActivity : BaseActivity(), PlayerContext, OneLinkListener {
  /**
   * Each inject returns a Koin Lazy, so a dependency is resolved on the first read of its value,
   * not when the activity is built.
   */
  private val deepLinkHandler = inject<DeepLinkHandler>()
  private val analyticsManager = inject<AnalyticsManager>()
  private val seldevelBridge = inject<SeldevelBridge>()
  private val contentProgressMapper = inject<DownloadsMigrationFlag>()
  private val updateManager = inject<UpdateManager>()
  private val playerDisplayModeUseCase = inject<PlayerDisplayModeUseCase>()
  private val playerModeManager = inject<PlayerModeManager>()
  private val darkModeSettingHolder = inject<DarkModeSettingHolder>()
  private val getSeldevelUserUseCase = inject<GetAppcuesUserUseCase>()
  private val snackBarController = inject<SnackBarController>()
  private val composeThemeHost = inject<ComposeThemeHost>()
  private val deepLinkFlag = inject<BooleanHolder>()
  /**
   * Holds the migration subscriptions started by handleIntent and is cleared in onDestroy.
   */
  private val disposables = CompositeDisposable()
  private val traceCache = inject<TraceCache>()
  private val wifiOnlyManager = inject<WifiOnlyManager>()
  private val downloadDependencies = inject<DownloadDependencies>()
  private val globalNavigator = inject<CompositeGlobalNavigator>()
  private val dialogNavigator = inject<DialogNavigator>()
  private val exploreSortingUseCase = inject<ExploreSortingUseCase>()

  private val resultLauncher = registerForActivityResult(StartActivityForResult()) { }

  private val self = this@MainActivity

  /**
   * A non-null link pauses the player and goes to the deep link handler with source OTHER, after
   * which the pending flag is cleared. A null link clears any link the handler has stored, so a
   * OneLink callback with no link drops the stored one.
   */
  fun handleUri(uri: Uri?) {
    if(uri != null) {
      // The match is case-sensitive and looks at the whole link text. For example, a link ending
      // in "/quote/12" calls pausePlayer, while one ending in "/Quote/12" or "/course/3" calls
      // pausePlayback.
      if (uri.toString().contains("quote", false) || uri.toString().contains("share", false)) {
        playerModeManager.value.pausePlayer()
      } else {
        playerModeManager.value.pausePlayback()
      }
      deepLinkHandler.value.handleDeepLinkFromActivity(uri, this@MainActivity, DeeplinkSource.OTHER)
      deepLinkFlag.value.value = false
    } else {
      deepLinkHandler.value.clearDeepLink()
    }
  }

  /**
   * The second element of the flag's first emission decides whether migrate runs. The link is
   * handled only if that chain succeeds; a failure is logged and the intent is left untouched.
   * Each call adds one more subscription to disposables.
   */
  fun handleIntent(intent: Intent?, shouldHandleDeeplink: Boolean) {
    disposables += contentProgressMapper.value.get()
      .map { it.second }
      .firstOrError()
      .flatMap { shouldMigrate ->
        contentProgressMapper.value.migrate(shouldMigrate)
      }
      .subscribe({
        // Runs in lifecycleScope, so link handling that has not finished is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
          if (shouldHandleDeeplink) {
            intent?.let {
              handleUri(it.data)
              // Clears the activity's intent once its data has been handled, so later reads of the
              // intent no longer return the same link.
              setIntent(null)
            }
          }
        }
      }, { throwable ->
        AppLog.logger.errorThrowable(throwable)
      })
  }

  override fun onCreate(bundle: Bundle?) {
    txt.preview(this)
    super.onCreate(bundle)
    // Both traces start here. The onCreate trace stops at the end of onCreate and the onResume
    // trace stops in onResume, so the second one measures creation through the first resume.
    traceCache.value.startTraces(listOf(AnalyticsScreen.MainActivityOnCreate, AnalyticsScreen.MainActivityOnResume))
    val color = getColor(R.color.color_material_surface_default)
    // Dark mode uses a dark bar style over the surface colour. Light mode passes the same colour
    // as both the light and dark scrim.
    val navigationBarStyle = if (isDarkMode()) {
      SystemBarStyle.dark(color)
    } else {
      SystemBarStyle.light(color, color)
    }
    enableEdgeToEdge(navigationBarStyle = navigationBarStyle)
    // Gives the navigators this activity to work with. The global navigator is released by clear
    // in onDestroy.
    globalNavigator.value.attach(this)
    dialogNavigator.value.activity = this
    traceCache.value.removeCachedItems(listOf(AnalyticsScreen.TabBarLoadTime, AnalyticsScreen.HomeWidgetsLoadTime, AnalyticsScreen.UpNextLoadTime))
    // Registered here and unregistered in onDestroy, which pairs this listener's handleOneLink and
    // openDeepLink calls with the activity's lifetime.
    analyticsManager.value.registerOneLinkListener(this@MainActivity)
    analyticsManager.value.initialize()
    DeferredInit.launchOnMain {
      playerDisplayModeUseCase.value.setDisplayVisible()
    }
    try {
      // Both callbacks only log, so a failed provider install does not stop startup. An exception
      // thrown while starting the install is caught below and logged.
      ProviderInstaller.installIfNeededAsync(this, object : ProviderInstaller.ProviderInstallListener {
        override fun onProviderInstalled() {
          AppLog.logger.debug("ProviderInstaller onProviderInstalled")
        }

        override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
          AppLog.logger.debug("ProviderInstaller onProviderInstallFailed")
        }
      })
    } catch (e: Exception) {
      AppLog.logger.errorWithThrowable("SecurityException Google Play Services not available.", e)
    }
    AppLog.logger.debug("Create " + intent?.getData())
    // True when the bridge acted on the intent. In that case the intent's link is neither marked
    // as pending nor handled.
    val isActionTakenByBridge = seldevelBridge.value.handleIntent(this@MainActivity, intent)
    // A fresh launch carrying link data marks the deep link as pending
    if (!isActionTakenByBridge && bundle == null) {
      // A null link and Uri.EMPTY both count as no link.
      if (intent?.getData() != null && intent?.getData() != Uri.EMPTY) {
        deepLinkFlag.value.value = true
      }
    }
    val binding = ActivityMainBinding.inflate(layoutInflater)
    setContentView(binding.root)
    composeThemeHost.value.attachWithDefaultTheme(findViewById<ViewGroup>(android.R.id.content)!!)
    DeferredInit.launchOnMain {
      getSeldevelUserUseCase.value.invoke()
    }
    downloadDependencies.value.onCreate()
    // The link is handled on a first creation, or on a recreation while a link is still pending.
    // For example, after a rotation with the flag false, the migration still runs but the link is
    // not handled again.
    handleIntent(intent, !isActionTakenByBridge && (bundle == null || deepLinkFlag.value.value))
    // A smallest width of 533dp or more leaves orientation free. A 411dp phone, for example, is
    // held to sensor portrait.
    requestedOrientation = if (resources.configuration.smallestScreenWidthDp >= 533) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
    //Update call
    updateManager.value.onCreate(this)
    darkModeSettingHolder.value.set()
    // Unlike the two launchOnMain blocks above, the Wi-Fi manager is started through the
    // background variant of DeferredInit.
    DeferredInit.launchInBackground {
      wifiOnlyManager.value.start()
    }
    traceCache.value.stopTrace(AnalyticsScreen.MainActivityOnCreate)
  }

  /**
   * Releases the listeners and navigators before super.onDestroy. Any exception from clearing
   * subscriptions, flushing events or super is logged rather than rethrown.
   */
  override fun onDestroy() {
    snackBarController.value.disposables.clear()
    composeThemeHost.value.clean()
    analyticsManager.value.unregisterOneLinkListener(this@MainActivity)
    globalNavigator.value.clear()
    exploreSortingUseCase.value.reset()
    updateManager.value.onDestroy()
    try {
      disposables.clear()
      analyticsManager.value.flushEvents()
      super.onDestroy()
    } catch (e: Exception) {
      AppLog.logger.errorThrowable(e)
    }
  }

  /**
   * Clears the memory caches of both image libraries. Coil's memoryCache is nullable, since a
   * loader can be built without one.
   */
  override fun onLowMemory() {
    Glide.get(this).clearMemory()
    val memoryCache = imageLoader.memoryCache
    if (memoryCache != null) {
      memoryCache.clear()
    }
    super.onLowMemory()
  }

  /**
   * An intent the bridge acts on stops here. Any other intent replaces the activity's intent, is
   * marked as pending and is always handed to handleIntent for link handling.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    val isActionTakenByBridge = seldevelBridge.value.handleIntent(this@MainActivity, intent)
    if (isActionTakenByBridge) return
    setIntent(intent)
    deepLinkFlag.value.value = true
    handleIntent(intent, true)
  }

  override fun onPause() {
    downloadDependencies.value.onPause()
    super.onPause()
  }

  override fun onResume() {
    // Gets the activity on each resume and is paired with onPause above.
    downloadDependencies.value.onResume(this)
    super.onResume()
    updateManager.value.onResume()
    traceCache.value.stopTrace(AnalyticsScreen.MainActivityOnResume)
  }

  /**
   * Clears the same caches as onLowMemory at every trim level; i1 is only passed on to super.
   */
  override fun onTrimMemory(i1: Int) {
        Glide.get(this).clearMemory()
        val memoryCache = imageLoader.memoryCache
        if (memoryCache != null) {
            memoryCache.clear()
        }
    super.onTrimMemory(i1)
  }

  override fun shouldHandleBack(): Boolean = false

  /**
   * OneLink results take the same path as links from intents.
   */
  override fun handleOneLink(uri: Uri?) { handleUri(uri) }

  /**
   * Reports the deep link the handler parsed, then opens the screen an OpenView link names on the
   * main thread.
   */
  override fun openDeepLink(deepLink: DeepLink) {
    analyticsManager.value.logEvent(deepLink)
    val link = deepLink.deepLink.payload
    when (deepLink.deepLink.type) {
      // Each branch that navigates runs in lifecycleScope, so a wait for the tabs ends if the
      // activity is destroyed.
      RemoteNotificationType.OpenView -> lifecycleScope.launch { openView(link) }
      // A pack, or a course in its pack (the link's, else the stored pack that holds it), opens in the current tab.
      RemoteNotificationType.Pack -> lifecycleScope.launch { openPack(link.packId, null) }
      // When the link has no packId, takes the first emission of stored packs and picks the first
      // pack whose courses include courseHash. If no pack matches, packId is null and openPack
      // opens nothing.
      RemoteNotificationType.Course -> lifecycleScope.launch {
        val packId = link.packId ?: get<PackContentRepository>().observePacksWithCourses().firstOrError().await()
          .firstOrNull { pack -> pack.courses.any { it.id == link.courseHash } }?.id
        openPack(packId, link.courseHash)
      }
      // A quote (the quote widget's tap) opens its dialog over the home tab.
      RemoteNotificationType.Quote -> lifecycleScope.launch {
        // The tabs must exist before the home tab can be selected. With no quoteId, only the tab
        // switch happens.
        awaitTabs()
        findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId = R.id.home_nav_graph
        link.quoteId?.let { globalNavigator.value.navigate(QuoteDetails(it)) }
      }
      else -> AppLog.logger.debug("No screen for the deep link ${deepLink.deepLink.type}")
    }
  }

  /**
   * Checks once, then again after each one-second delay, with no limit. For example, if the tab
   * bar appears 2.5 seconds in, the checks at 0, 1 and 2 seconds miss and the check at about 3
   * seconds returns.
   */
  private suspend fun awaitTabs() {
    while (findViewById<View>(R.id.nav_tabbar_container) == null) delay(1000)
  }

  /**
   * Waits for the tabs even when packId is null, and then opens nothing.
   */
  private suspend fun openPack(packId: String?, courseId: String?) {
    awaitTabs()
    packId?.let { globalNavigator.value.navigate(Pack(it, null, courseId, null)) }
  }

  /**
   * Opens the view as the notification navigation does: the tab bar is looked up once a second
   * until it shows, then the screen opens in the tabs' host (a tab of its own is selected first).
   * Views whose screens the build does not hold are left alone.
   */
  private suspend fun openView(link: RemoteNotificationObject) {
    awaitTabs()
    val tabs = hostFragment(R.id.nav_tabbar_container, this)
    // Sets both the bottom bar and the side menu. Each lookup is null-safe, so a layout with only
    // one of them still works.
    fun selectTab(id: Int) {
      findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId = id
      findViewById<NavigationView>(R.id.sideNavigation)?.setCheckedItem(id)
    }
    // A screen opens in the tab whose graph holds it (the More tab's, unless named).
    fun open(id: Int, tab: Int = R.id.side_menu_nav_graph) = selectTab(tab).also { tabs.navigateSafely(ActionOnlyNavDirections(id)) }
    when (link.viewType) {
      // Subscriptions, QuoteSettings and QuoteModal go through the global navigator and do not
      // change the selected tab.
      OpenViewType.Subscriptions -> globalNavigator.value.navigate(TelteRioGlobalDestination(DeepLinkCheckoutSource))
      OpenViewType.Settings -> open(R.id.accountFragment)
      // Pops the profile tab back to its own screen, which stays on the stack because inclusive is
      // false.
      OpenViewType.Profile -> selectTab(R.id.profile_nav_graph).also { tabs.popBackStack(R.id.profileFragment, false) }
      OpenViewType.Notifications -> open(R.id.dalreVioFragment)
      OpenViewType.EmailNotifications -> open(R.id.emailNotificationsFragment)
      OpenViewType.Faq, OpenViewType.FaqInfo -> open(R.id.faqInfoFragment)
      OpenViewType.MomentSettings -> open(R.id.momentsSettingsFragment)
      // The link's term, when it has one, is the search's query; the Explore tab, popped back to its own screen, opens
      // the one search screen over it.
      OpenViewType.Search -> {
        link.searchTerm?.let(get<ExploreTracker>()::updateQuery)
        selectTab(R.id.explore_nav_graph)
        tabs.popBackStack(R.id.exploreFragment, false)
        tabs.navigateSafely(ActionOnlyNavDirections(R.id.action_exploreFragment_to_searchFragment))
      }
      OpenViewType.Messages -> open(R.id.messagesFragment)
      OpenViewType.DownloadSettings -> open(R.id.downloadSettingsFragment)
      OpenViewType.Home -> selectTab(R.id.home_nav_graph)
      // Passes the name of the link's saved-session tab, or null when the link names none.
      OpenViewType.MySavedSessions -> selectTab(R.id.my_library_nav_graph).also { tabs.navigateSafely(ActionHomeFragmentToSavedSessionsFragment(link.mySavedSessionTab?.name)) }
      // History opens in the profile tab's graph rather than the default More tab.
      OpenViewType.History -> open(R.id.playbackHistoryFragment, R.id.profile_nav_graph)
      OpenViewType.QuoteSettings -> globalNavigator.value.navigate(QuoteSettings)
      OpenViewType.MyLibrary -> selectTab(R.id.my_library_nav_graph)
      OpenViewType.ResetContent -> open(R.id.resetContentFragment)
      OpenViewType.QuoteModal -> globalNavigator.value.navigate(OpenQuoteModal)
      else -> AppLog.logger.debug("No screen for the deep link view ${link.viewType}")
    }
  }

}
