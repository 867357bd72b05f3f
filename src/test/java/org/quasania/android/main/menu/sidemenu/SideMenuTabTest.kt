/*
 * Exercises the side menu's profile screen against BackendStub. startSignedIn starts the backend,
 * creates an account and starts AppHost. It then swaps in a NetworkManager that answers from the
 * mutable online flag, and signs in last. The recorder Navigator appends every Command the view
 * model emits to commands, which the tests assert on. One test renders NavigationHelpers.Screen in
 * a ComposeView and checks its entries. The other resolves ProfileViewModel from a Koin scope and
 * walks the community entry through the offline, no-profile and with-username cases.
 */
package org.quasania.android.main.menu.sidemenu

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import app.api.input.UserInput
import app.flow3.Command
import app.graphql.UpdateUserMutation
import app.flow3.Navigator
import app.network.NetworkManager
import app.profile3.BoxAlignment
import app.profile3.CommunityClicked
import app.profile3.CommunityUnavailable
import app.profile3.DisplayError
import app.profile3.ErrorDismissed
import app.profile3.NavigateToCommunityWebBrowser
import app.profile3.OpenBoxAlignment
import app.profile3.ProfileViewModel
import app.profile3.ViewLoaded
import app.ui.typography.TypographyProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import kotlinx.coroutines.runBlocking
import navigation.NavigationHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The side menu tab (SideMenuFragment's screen) over the backend stand-in, through sideMenuModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTabTest {
    /**
     * The rule is exposed through its getter so JUnit 4 applies it; it is started inside
     * startSignedIn.
     */
    @get:Rule
    val backend = BackendStub()

    /**
     * JUnit 4 makes a new instance for each test, so this list starts empty in each one; the
     * second test counts on this when it waits for sizes 1 and 2.
     */
    private val commands = mutableListOf<Command>()
    private val recorder = object : Navigator {
        override fun navigate(event: Command) {
            commands += event
        }
    }
    /**
     * Read afresh by every call on the NetworkManager below, so flipping it mid-test changes the
     * answers to later checks.
     */
    private var online = true

    private fun startSignedIn() {
        val stub = backend.start()
        stub.createAccount("ann@example.com", "1234")
        AppHost.start()
        // The test sets whether the device is online.
        loadKoinModules(module {
            // Single.just and Observable.just capture online at the moment they are called; a
            // subscription taken earlier does not see a later flip.
            single<NetworkManager> {
                object : NetworkManager {
                    override fun isConnected() = online
                    override fun isOnline() = online
                    override fun isNetworkAvailable() = online
                    override fun isConnectedMaybe() = Single.just(online)
                    override fun observeConnection() = Observable.just(online)
                }
            }
        })
        // Sign-in comes after the network override, so any connectivity checks made while signing
        // in already go through it.
        signIn("ann@example.com", "1234")
    }

    @Test
    fun theSideMenuShowsItsEntriesAndOpensTheNotificationSettings() {
        startSignedIn()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        // What the fragment draws, with a navigator that records what the menu opens.
        view.setContent { TypographyProvider.Provide { NavigationHelpers.Screen(null, recorder) } }
        activity.setContentView(view)

        // Contact support is the last entry listed, so its appearance means the menu has finished
        // loading.
        idleUntil { "Contact support" in texts(view) }

        val shown = texts(view)
        // "Help" appears twice in the list, but `in` checks only membership, so this does not
        // prove two Help rows exist.
        listOf("More", "Settings", "Account", "Notifications", "Help", "Messages", "Help", "Contact support")
            .forEach { assertTrue("$it in $shown", it in shown) }
        // The share row: the stand-in's new account is not eligible for sharing.
        assertTrue("share in $shown", "Share the app" in shown)

        // single() fails if the activity's store holds no ProfileViewModel or more than one.
        val viewModel = activity.viewModelStore.keys().mapNotNull { activity.viewModelStore[it] as? ProfileViewModel }.single()
        viewModel.handleEvent(OpenBoxAlignment)
        idleUntil { commands.isNotEmpty() }
        // Exactly one command is expected: BoxAlignment, in answer to OpenBoxAlignment.
        assertEquals(listOf<Command>(BoxAlignment), commands)
    }

    @Test
    fun theCommunityEntryShowsAnErrorOfflineAndOpensTheCommunityPageOfAUserWithAProfile() {
        startSignedIn()
        // Resolved from a Koin scope rather than through a screen, so this test renders no UI and
        // works only on the view model's state.
        val viewModel = GlobalContext.get().createScope("sidemenu", TypeQualifier(ProfileViewModel::class)).get<ProfileViewModel>()
        val state = viewModel.attachNavigator(recorder)
        // The empty observer keeps the LiveData active, so its value keeps updating while the test
        // polls it.
        state.observeForever {}
        idleUntil { state.value is ViewLoaded }
        // Kept so the test can check that dismissing the error restores exactly this menu content.
        val loaded = (state.value as ViewLoaded).viewItem

        // Offline: an error over the menu, and dismissing it gives the menu back.
        online = false
        viewModel.handleEvent(CommunityClicked)
        idleUntil { state.value is DisplayError }
        assertEquals("No connection", (state.value as DisplayError).title)
        viewModel.handleEvent(ErrorDismissed)
        idleUntil { state.value is ViewLoaded }
        // After ErrorDismissed the state returns to ViewLoaded with the same item that was loaded
        // before the error.
        assertEquals(loaded, (state.value as ViewLoaded).viewItem)

        // Online, a user without a community profile is told so; nothing is fetched.
        online = true
        viewModel.handleEvent(CommunityClicked)
        idleUntil { commands.isNotEmpty() }
        // While online and without a username, the only command is CommunityUnavailable, and the
        // state stays loaded with no error.
        assertEquals(listOf<Command>(CommunityUnavailable), commands)
        assertTrue(state.value is ViewLoaded)

        // With a community profile (a username), the page the backend names opens.
        val koin = GlobalContext.get()
        // Optional.Absent leaves those fields out of the mutation, so only the username changes on
        // the backend.
        val input = UserInput(first_name = Optional.Absent, last_name = Optional.Absent, city = Optional.Absent, username = Optional.present("ann"))
        // execute() suspends, so runBlocking waits for the mutation to finish before the local
        // copy is refreshed.
        runBlocking { koin.get<ApolloClient>().mutation(UpdateUserMutation(input)).execute() }
        // The user's details are fetched from the network repository and written into the cache
        // repository; blockingGet waits until the write is done.
        koin.get<app.user.UserRepository>().fetchUserDetails()
            .flatMap { koin.get<app.cache2.UserRepository>().insertUser(it) }.blockingGet()
        // The view model picks up the new username through its loaded state; clicking before then
        // would again give CommunityUnavailable.
        idleUntil { (state.value as? ViewLoaded)?.viewItem?.userInfo?.userViewItem?.username == "ann" }
        viewModel.handleEvent(CommunityClicked)
        // Size 2 is the earlier CommunityUnavailable plus the command from this click.
        idleUntil { commands.size == 2 }
        val url = (commands[1] as NavigateToCommunityWebBrowser).url
        // The URL points at the backend stub's loopback server, whose port is not fixed, so the
        // regex accepts any digits there.
        assertTrue(url, url.matches(Regex("http://127\\.0\\.0\\.1:\\d+/community/.+")))
        // Waits for the loading flag to clear, so the test ends with the community request
        // finished.
        idleUntil { (state.value as? ViewLoaded)?.viewItem?.isCommunityLoading == false }
    }
}
