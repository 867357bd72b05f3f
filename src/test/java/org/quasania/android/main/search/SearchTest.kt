/*
 * Drives the search screen under Robolectric against the backend run by the BackendStub rule. One
 * setup, startApp, signs in a new account and replaces NetworkManager with one that follows the
 * online flag. Tests using it host the tab bar graph in a bare FragmentActivity. The other setup,
 * openSearchInTheApp, launches MainActivity with the player service and reaches search through the
 * tabs' NavController. Tests send events such as QueryChanged straight to the SearchViewModel
 * found in a fragment's ViewModelStore, or one taken from a Koin scope. They check both the
 * ViewLoaded state and the texts on screen.
 */
package org.quasania.android.main.search

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import app.explore.ExploreViewModel
import app.explore.SearchSubmitted
import app.network.NetworkManager
import app.flow3.Command
import app.flow3.Navigator
import app.search3.ClearQueryClicked
import app.search3.NavigateBack
import app.search3.QueryChanged
import app.search3.SearchCleared
import app.search3.SearchInitialized
import app.search3.SearchViewState
import app.search4.ExploreTracker
import app.search4.SearchFilter
import app.search4.SearchFilterType
import app.search4.SearchAnalyticsAction
import app.search3.SearchViewModel
import app.search3.SectionHeader
import app.search3.Session
import app.search3.SuggestionClicked
import app.search3.ThreeDotMenuClicked
import app.screen.CourseNavigationParams
import app.search3.ViewLoaded
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import navhost.hostFragment
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.click
import org.quasania.android.host.signIn
import org.quasania.android.host.signInByTaps
import org.quasania.android.host.startPlayerService
import org.quasania.android.main.player.service.PlayerMediaService
import org.robolectric.android.controller.ServiceController
import org.junit.After
import app.course.details.PlayerModeManager
import app.course.details.PlayerModeManager2
import app.functions4.CourseDataStore
import app.content2.PackContentRepository
import app.cache2.ExperimentRepository
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import androidx.navigation.NavController
import org.robolectric.android.controller.ActivityController
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.android.main.explore.ExploreFragment
import org.quasania.android.main.player.options.dialog.view.bottomsheetdialog.BottomSheetNavigationSource
import org.quasania.presentation.features.searchFilter.SearchFilterDialog
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The search screen, opened by the explore screen's search button through the tabs' graph, over the search stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Read on every call by the NetworkManager that startApp registers, so changing it mid-test
     * changes each later connectivity check.
     */
    private var online = true

    /**
     * Assigned by startApp or openSearchInTheApp before a test uses it.
     */
    private lateinit var stub: BackendStubProcess
    private var playerService: ServiceController<PlayerMediaService>? = null

    @After
    fun stopPlayerService() {
        playerService?.destroy()
    }

    private fun startApp() {
        stub = backend.start()
        stub.createAccount("ann@example.com", "1234")
        AppHost.start()
        signIn("ann@example.com", "1234")
        // Frames come only as the clock moves on, as in the host (a loading indicator animates).
        ShadowChoreographer.setPaused(true)
        // The test sets whether the device is online.
        loadKoinModules(module {
            // Every method answers from the current value of online. The Single and the Observable
            // are built on each call, so each one carries the value at that moment and emits it
            // once.
            single<NetworkManager> {
                object : NetworkManager {
                    override fun isConnected() = online
                    override fun isOnline() = online
                    override fun isNetworkAvailable() = online
                    override fun isConnectedMaybe() = Single.just(online)
                    /**
                     * Observable.just emits one item and completes, so subscribers see no later
                     * change of online.
                     */
                    override fun observeConnection() = Observable.just(online)
                }
            }
        })
    }

    /** Types [key] at the cursor of the text field under [view], as a keyboard's key does; false when there is none. */
    private fun typeKey(view: View, key: String): Boolean = when (view) {
        is ViewRootForTest -> view.run { measureAndLayoutForTest(); typeKey(semanticsOwner.rootSemanticsNode, key) }
        is ViewGroup -> (0 until view.childCount).any { typeKey(view.getChildAt(it), key) }
        else -> false
    }

    /**
     * Invokes InsertTextAtCursor on the first node that has it, in depth-first order, and returns
     * that action's result. A node without the action defers to its children, and a leaf without
     * it yields false.
     */
    private fun typeKey(node: SemanticsNode, key: String): Boolean =
        node.config.getOrNull(SemanticsActions.InsertTextAtCursor)?.action?.invoke(AnnotatedString(key)) ?: node.children.any { typeKey(it, key) }

    @Test
    fun aQueryShowsTheMatchingSessionsAndOneWithNoMatchTheEmptyState() {
        startApp()
        // A bare FragmentActivity with the tab graph starting at explore keeps MainActivity and
        // its other screens out of this test.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val host = NavHostFragment()
        // commitNow attaches the host at once, so host.navController is usable on the next line.
        // Making it the primary navigation fragment lets it handle back.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        // The start destination is changed on the inflated graph before it is assigned, so explore
        // is the first screen shown.
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar).apply { setStartDestination(R.id.explore_nav_graph) }
        val root = activity.findViewById<View>(android.R.id.content)!!

        // The explore screen's search button opens the search screen.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is ExploreFragment }
        val explore = host.childFragmentManager.primaryNavigationFragment as ExploreFragment
        // The test has no direct handle on ExploreViewModel, so it waits until the fragment's
        // ViewModelStore holds one and scans the keys for it.
        idleUntil { explore.viewModelStore.keys().any { explore.viewModelStore[it] is ExploreViewModel } }
        // Sending SearchSubmitted to the view model has the same effect as the explore screen's
        // search button.
        explore.viewModelStore.keys().firstNotNullOf { explore.viewModelStore[it] as? ExploreViewModel }.handleEvent(SearchSubmitted)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        assertEquals(R.id.searchFragment, navController.currentDestination?.id)
        idleUntil { search.viewModelStore.keys().any { search.viewModelStore[it] is SearchViewModel } }
        val viewModel = search.viewModelStore.keys().firstNotNullOf { search.viewModelStore[it] as? SearchViewModel }
        // Events sent before the state is ViewLoaded could be lost or mistimed, so the test waits
        // for it first.
        idleUntil { viewModel.state.value is ViewLoaded }

        // Before a query is typed, the backend's top searches show; picking one searches it.
        idleUntil { "sleep" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Top searches", "sleep", "anxiety", "focus", "breath")))
        // The event carries the position and the text of the first top search.
        viewModel.handleEvent(SuggestionClicked(0, "sleep"))
        idleUntil { "Better Sleep" in texts(root) }
        assertEquals(
            listOf("Speakers", "au2", "Sessions", "course-evening-wind-down", "course-deep-rest", "Series", "pack-better-sleep"),
            (viewModel.state.value as ViewLoaded).viewItem.results.map { (it as? SectionHeader)?.title ?: it.id },
        )

        // A query shows the sessions whose words it starts, under their section's header.
        viewModel.handleEvent(QueryChanged("deep"))
        idleUntil { "Deep Rest" in texts(root) }
        val shown = texts(root)
        // The message lists every shown text, so a failure shows what was on screen instead.
        listOf("Sessions", "Deep Rest", "Tom Reyes", "25 min").forEach { assertTrue("$it in $shown", it in shown) }
        val results = (viewModel.state.value as ViewLoaded).viewItem.results
        assertEquals(listOf("Sessions", "course-deep-rest"), results.map { (it as? SectionHeader)?.title ?: it.id })
        // Index 1 is the only row after the Sessions header at index 0; its row view item carries
        // the pack the session belongs to.
        assertEquals("pack-better-sleep", (results[1] as Session).sessionRowViewItem.packId)

        // A query that matches nothing shows the empty state.
        viewModel.handleEvent(QueryChanged("deep zebra"))
        idleUntil { "No matches found" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("No matches found", "Try other words or filters")))
        // An empty results list is what puts the empty-state texts on screen.
        assertTrue((viewModel.state.value as ViewLoaded).viewItem.results.isEmpty())

        // Its Clear filters clears the search: the top searches show again.
        assertTrue(click(root, "Clear filters"))
        idleUntil { "Top searches" in texts(root) }
        assertTrue(texts(root).containsAll(listOf("Top searches", "sleep")))

        // Typed key by key, each letter goes after the one before, where the cursor is.
        "deep".forEachIndexed { index, key ->
            assertTrue(typeKey(root, key.toString()))
            idleUntil { (viewModel.state.value as ViewLoaded).viewItem.query.length == index + 1 }
        }
        assertEquals("deep", (viewModel.state.value as ViewLoaded).viewItem.query)
        // The activity is taken through its whole lifecycle so its fragments and observers are
        // torn down before the next test.
        controller.pause().stop().destroy()
    }

    @Test
    fun offlineAQueryWaitsBehindTheAlertAndClearingOrLeavingEmptiesTheSearch() {
        startApp()
        val koin = GlobalContext.get()
        val tracker = koin.get<ExploreTracker>()
        // This test needs no screen, so the view model is taken from a Koin scope named "search".
        // attachNavigator returns the state LiveData the test reads.
        val viewModel = koin.createScope("search", TypeQualifier(SearchViewModel::class)).get<SearchViewModel>()
        val commands = mutableListOf<Command>()
        // The navigator only records commands, so the test can check where the view model asked to
        // go.
        val state = viewModel.attachNavigator(object : Navigator {
            override fun navigate(event: Command) {
                commands += event
            }
        })
        // An observer that never unsubscribes keeps the LiveData active while the test reads its
        // value.
        state.observeForever {}
        idleUntil { state.value is ViewLoaded }

        // Offline, the query is not kept and the alert shows, until it is dismissed.
        online = false
        viewModel.handleEvent(QueryChanged("deep"))
        // The flag is read through SearchViewState, not ViewLoaded, because the test does not
        // assume which state the offline path produces.
        idleUntil { (state.value as SearchViewState).isOfflineAlertVisible }
        assertTrue((state.value as SearchViewState).isOfflineAlertVisible)
        // An empty tracker query shows that the offline text was dropped, not stored to be
        // searched later.
        assertEquals("", tracker.state.query)
        // In this flow, SearchInitialized is the event that hides the alert.
        viewModel.handleEvent(SearchInitialized)
        idleUntil { !(state.value as SearchViewState).isOfflineAlertVisible }

        // Online, the same text is searched, trimmed.
        online = true
        // The padded " deep " must reach both the tracker and the view item as "deep", which
        // proves the query is trimmed.
        viewModel.handleEvent(QueryChanged(" deep "))
        idleUntil { (state.value as ViewLoaded).viewItem.results.isNotEmpty() }
        assertEquals("deep", tracker.state.query)
        assertEquals("deep", (state.value as ViewLoaded).viewItem.query)

        // Clearing empties the query and its results, for the X reason.
        viewModel.handleEvent(ClearQueryClicked)
        // ClearQueryClicked must empty both the query and its results.
        idleUntil { (state.value as ViewLoaded).viewItem.query.isEmpty() }
        assertTrue((state.value as ViewLoaded).viewItem.results.isEmpty())
        // stateSubject.value!! relies on the tracker having emitted a state. The clear reason
        // recorded must be X.
        assertEquals(SearchAnalyticsAction.X, tracker.stateSubject.value!!.clearQueryReason)

        // Leaving by the back button resets the query for the next visit.
        tracker.updateQuery("calm")
        viewModel.handleEvent(SearchCleared)
        idleUntil { commands.isNotEmpty() }
        // The back event must produce exactly one command, NavigateBack.
        assertEquals(listOf<Command>(NavigateBack), commands)
        assertEquals("", tracker.state.query)
    }

    /** The app started signed in (a [subscribed] user, in the intro course experiment's [introVariant]; the stand-in's content synced), MainActivity launched and the search opened from the explore tab. */
    private fun openSearchInTheApp(subscribed: Boolean = false, introVariant: String? = null): Triple<ActivityController<MainActivity>, NavController, SearchViewModel> {
        // Not startApp: the player reads the app's own network manager, and starts once the device is online.
        stub = backend.start()
        // The account exists on the backend before either sign-in path runs.
        stub.createAccount("listener@example.com", "2468")
        // The subscription is set on the backend before the app signs in.
        if (subscribed) stub.subscribe("listener@example.com")
        if (introVariant == null) {
            AppHost.start()
            signIn("listener@example.com", "2468")
        } else {
            // The stand-in assigns the variant; the sign-in by the auth screen's taps enrolls it.
            stub.callAs("listener@example.com", "2468", "mutation { enrollExperiment(id: \"ex2\", variant_id: \"$introVariant\") { variant_assigned } }")
            // signInByTaps returns the activity controller it used. It is torn down here because
            // MainActivity is launched again below.
            signInByTaps(stub, "listener@example.com").pause().stop().destroy()
            // Waits until the app's experiment repository reports the enrollment, so screens
            // opened later see the variant.
            idleUntil { GlobalContext.get().get<ExperimentRepository>().isUserEnrolled("intro_course_3").blockingGet() }
        }
        // Paused as in startApp, so frames come only as the clock moves on.
        ShadowChoreographer.setPaused(true)
        // The controller is kept in playerService so the @After hook can destroy it.
        playerService = startPlayerService()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until the content sync has stored the course the tests search for, so picked
        // results can resolve it.
        idleUntil { GlobalContext.get().get<CourseDataStore>().getAllCourses().blockingGet().any { it.id == "course-deep-rest" } }
        val tabs = hostFragment(R.id.nav_tabbar_container, launched.get())
        // Navigating to the explore graph and then along its search action reaches search as the
        // explore screen's button would.
        tabs.navigate(R.id.explore_nav_graph)
        tabs.navigate(R.id.action_exploreFragment_to_searchFragment)
        ShadowLooper.idleMainLooper()
        // The tab bar fragment is found from its container view. The NavHostFragment in its child
        // manager holds the SearchFragment.
        val tabBar = FragmentManager.findFragment<Fragment>(launched.get().findViewById<View>(R.id.nav_tabbar_container)!!)
        val tabHost = tabBar.childFragmentManager.findFragmentById(R.id.nav_tabbar_container)!!
        idleUntil { tabHost.childFragmentManager.fragments.any { it is SearchFragment } }
        val search = tabHost.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        idleUntil { search.viewModelStore.keys().any { search.viewModelStore[it] is SearchViewModel } }
        val viewModel = search.viewModelStore.keys().firstNotNullOf { search.viewModelStore[it] as? SearchViewModel }
        // Events sent before ViewLoaded could be lost, so every caller gets a view model that has
        // already loaded.
        idleUntil { viewModel.state.value is ViewLoaded }
        return Triple(launched, tabs, viewModel)
    }

    @Test
    fun aPickedSessionPlaysALockedOneOpensTheSubscribeSheetAndItsMoreButtonItsOptions() {
        val (launched, tabs, viewModel) = openSearchInTheApp()
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        // The main controller hosts the screens opened over the tabs, such as the player and the
        // options sheet.
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())

        // A session the unpaid listener can't play opens the subscribe sheet.
        viewModel.handleEvent(QueryChanged("wind"))
        idleUntil { "Evening Wind-Down" in texts(root) }
        assertTrue(click(root, "Evening Wind-Down"))
        // Without a subscription, this session sends the main graph to telteRioFragment instead of
        // the player. Popping the back stack returns to search.
        idleUntil { main.currentDestination?.id == R.id.telteRioFragment }
        assertEquals(R.id.telteRioFragment, main.currentDestination?.id)
        main.popBackStack()

        viewModel.handleEvent(QueryChanged("deep"))
        idleUntil { "Deep Rest" in texts(root) }
        // "deep" matches exactly one session, so single() also guards that count.
        val session = (viewModel.state.value as ViewLoaded).viewItem.results.filterIsInstance<Session>().single()
        // Its more button opens its content options sheet over the tabs, whose View in series opens its pack.
        viewModel.handleEvent(ThreeDotMenuClicked(session))
        idleUntil { main.currentDestination?.id == R.id.contentOptionsDialog }
        // The sheet's arguments must carry the session's id and TrackInSearch as the place it was
        // opened from.
        val params = main.currentBackStackEntry!!.arguments!!.getParcelable<CourseNavigationParams>("bottomSheetNavigationParams")!!
        assertEquals("course-deep-rest" to BottomSheetNavigationSource.TrackInSearch, params.id to params.bottomSheetNavigationSource)
        val host = launched.get().supportFragmentManager.findFragmentById(R.id.nav_host_main_fragment) as NavHostFragment
        // The sheet is found as the only DialogFragment in the main host's child manager, and its
        // own view tree is searched, not root.
        val sheet = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        idleUntil { "View in series" in texts(sheet.requireView()) }
        assertTrue(click(sheet.requireView(), "View in series"))
        // View in series navigates the tabs graph to solteRexFragment with the session's pack id
        // as an argument.
        idleUntil { tabs.currentDestination?.id == R.id.solteRexFragment }
        assertEquals("pack-better-sleep", tabs.currentBackStackEntry!!.arguments!!.getString("packId"))
        tabs.popBackStack()

        // Picked, the free session plays in the player.
        idleUntil { "Deep Rest" in texts(root) }
        assertTrue(click(root, "Deep Rest"))
        val player = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2
        idleUntil { main.currentDestination?.id == R.id.playerFragment }
        assertEquals(R.id.playerFragment, main.currentDestination?.id)
        // The player's published playback state names the track that was picked.
        assertEquals("Deep Rest", player.playbackStateSubject.value?.playbackState?.trackName)
        launched.pause().stop().destroy()
    }

    @Test
    fun aSubscribersPickOfAPaidSessionPlaysIt() {
        // With subscribed = true, the same session that was locked in the previous test must reach
        // the player.
        val (launched, _, viewModel) = openSearchInTheApp(subscribed = true)
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())
        viewModel.handleEvent(QueryChanged("wind"))
        idleUntil { "Evening Wind-Down" in texts(root) }
        assertTrue(click(root, "Evening Wind-Down"))
        idleUntil { main.currentDestination?.id == R.id.playerFragment }
        val player = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2
        assertEquals("Evening Wind-Down", player.playbackStateSubject.value?.playbackState?.trackName)
        launched.pause().stop().destroy()
    }

    @Test
    fun anIntroCoursesSessionsPickedPlayAsFromHome() {
        // A subscriber enrolled in variant ex2-b of the intro course experiment.
        val (launched, _, viewModel) = openSearchInTheApp(subscribed = true, introVariant = "ex2-b")
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        val main = hostFragment(R.id.nav_host_main_fragment, launched.get())
        // Waits for pack-getting-started to be stored with its courses, which the intro sessions
        // picked below belong to.
        idleUntil { GlobalContext.get().get<PackContentRepository>().packDataStore.observeAllWithCourses().blockingFirst().any { it.id == "pack-getting-started" } }
        // Its meditation opens the intro course's settings sheet.
        viewModel.handleEvent(QueryChanged("first"))
        idleUntil { "First Breath" in texts(root) }
        assertTrue(click(root, "First Breath"))
        // Picking this meditation sends the main graph to talvoVioDialog; popping returns to
        // search.
        idleUntil { main.currentDestination?.id == R.id.talvoVioDialog }
        main.popBackStack()
        // Its lesson plays as the intro course's lesson.
        viewModel.handleEvent(QueryChanged("body"))
        idleUntil { "Body Scan" in texts(root) }
        assertTrue(click(root, "Body Scan"))
        val player = GlobalContext.get().get<PlayerModeManager>() as PlayerModeManager2
        // The test waits for the track name itself, since the destination alone does not show
        // which track is loaded.
        idleUntil { player.playbackStateSubject.value?.playbackState?.trackName == "Body Scan" }
        val details = player.playbackStateSubject.value!!.playbackState!!.courseDetails
        // Both isCaldeLix and isLesson must be set on the picked track's course details.
        assertTrue(details.isCaldeLix && details.isLesson)
        launched.pause().stop().destroy()
    }

    @Test
    fun aPickedSpeakerOpensTheirScreen() {
        val (launched, tabs, viewModel) = openSearchInTheApp()
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        viewModel.handleEvent(QueryChanged("tom"))
        // Waits for the speakers section header, so the speaker row has been laid out before the
        // click.
        idleUntil { "Speakers" in texts(root) }
        // The speakers come first: their row is the first that names them.
        assertTrue(click(root, "Tom Reyes"))
        // The test waits for both the destination and the loaded bio text, since navigation can
        // finish before the screen's content does.
        idleUntil { tabs.currentDestination?.id == R.id.authorDetailsFragment && "Sleep coach and narrator." in texts(root) }
        assertEquals(R.id.authorDetailsFragment, tabs.currentDestination?.id)
        // The authorDetails argument must carry the id of the speaker that was picked.
        assertEquals("au2", tabs.currentBackStackEntry!!.arguments!!.getParcelable<AuthorDetailsViewItem>("authorDetails")!!.id)
        assertTrue("Sleep coach and narrator." in texts(root))
        launched.pause().stop().destroy()
    }

    @Test
    fun aPickedConversationOpensItsScreen() {
        val (launched, tabs, viewModel) = openSearchInTheApp()
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        viewModel.handleEvent(QueryChanged("patience"))
        idleUntil { "On Patience" in texts(root) }
        assertTrue(click(root, "On Patience"))
        idleUntil { tabs.currentDestination?.id == R.id.conversationIntroFragment }
        assertEquals(R.id.conversationIntroFragment, tabs.currentDestination?.id)
        // The conversation screen must receive the picked course's id as its courseId argument.
        assertEquals("course-on-patience", tabs.currentBackStackEntry!!.arguments!!.getString("courseId"))
        launched.pause().stop().destroy()
    }

    @Test
    fun aFilterPickedInTheDialogNarrowsTheResultsAndResetWidensThemAgain() {
        startApp()
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        navController.graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar).apply { setStartDestination(R.id.explore_nav_graph) }
        // Goes straight to search along the graph's action, without the explore view model used in
        // the first test.
        navController.navigate(R.id.action_exploreFragment_to_searchFragment)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is SearchFragment }
        val search = host.childFragmentManager.primaryNavigationFragment as SearchFragment
        idleUntil { search.viewModelStore.keys().any { search.viewModelStore[it] is SearchViewModel } }
        val viewModel = search.viewModelStore.keys().firstNotNullOf { search.viewModelStore[it] as? SearchViewModel }
        val root = activity.findViewById<View>(android.R.id.content)!!
        // Maps results as the first test does. It is empty while the state is not ViewLoaded, so
        // idleUntil can poll it before loading ends.
        fun shown() = (viewModel.state.value as? ViewLoaded)?.viewItem?.results.orEmpty().map { (it as? SectionHeader)?.title ?: it.id }
        viewModel.handleEvent(QueryChanged("sleep"))
        idleUntil { "pack-better-sleep" in shown() }
        // The unfiltered result list, kept to compare against after Reset.
        val everything = shown()

        // The search's filter button opens the filter sheet over the search screen.
        fun openFilters(): View {
            assertTrue(click(root, "Filter"))
            idleUntil { host.childFragmentManager.fragments.any { it is SearchFilterDialog } }
            assertEquals(R.id.searchFilterDialog, navController.currentDestination?.id)
            val sheet = host.childFragmentManager.fragments.filterIsInstance<SearchFilterDialog>().single().requireDialog().window!!.decorView
            idleUntil { "Series" in texts(sheet) }
            return sheet
        }

        // A picked format, applied, narrows the search to it, and the sheet closes.
        var sheet = openFilters()
        // The sheet offers the format, length and type options these labels name.
        assertTrue(texts(sheet).containsAll(listOf("Speaker", "Series", "Playlist", "< 10 min", "> 1 hour", "Meditation", "New")))
        assertTrue(click(sheet, "Series"))
        assertTrue(click(sheet, "Apply"))
        // The Series filter leaves only the series header and its pack.
        idleUntil { shown() == listOf("Series", "pack-better-sleep") }
        assertEquals(listOf("Series", "pack-better-sleep"), shown())
        // The tracker must hold exactly one filter, the Series format with type ContentFormat.
        assertEquals(listOf(SearchFilter("Pack", "Series", SearchFilterType.ContentFormat)), GlobalContext.get().get<ExploreTracker>().state.selectedFilters)
        // Applying closes the sheet, so the graph returns to the search destination.
        idleUntil { navController.currentDestination?.id == R.id.searchFragment }
        assertEquals(R.id.searchFragment, navController.currentDestination?.id)

        // Reset clears the picks; applied, the search is the whole one again.
        sheet = openFilters()
        assertTrue(click(sheet, "Reset"))
        assertTrue(click(sheet, "Apply"))
        // After Reset and Apply the results must equal the unfiltered list captured earlier, in
        // the same order.
        idleUntil { shown() == everything }
        assertEquals(everything, shown())
        controller.pause().stop().destroy()
    }
}
