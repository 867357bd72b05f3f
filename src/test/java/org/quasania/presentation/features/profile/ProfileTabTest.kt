/*
 * Checks the profile tab against a signed-in account on BackendStub, and the statistics it shows.
 * startSignedIn repeats the sign-in steps by hand: the cache is cleared, the login is made, the
 * token is stored, an optional name is set by mutation and the fetched user is stored. The screen
 * or its view model is then used directly. The trends test instead signs in, launches
 * MainActivity, records a play and switches the tab bar to the profile graph. The last test calls
 * StatisticsModel.of alone on built history entries.
 */
package org.quasania.presentation.features.profile

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.api.input.UserInput
import app.cache.factories.CacheRepository
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import app.graphql.UpdateUserMutation
import app.course.details.PlaybackRecorder
import app.entity.PlaybackHistoryEntity
import app.flow3.Command
import app.flow3.Navigator
import app.profile.Loaded
import app.profile.ProfileNavAction
import app.profile.ProfileViewModel
import app.statistics.StatisticsModel
import org.koin.core.qualifier.TypeQualifier
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import navhost.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.click
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.testTrack
import org.quasania.android.host.texts
import org.quasania.android.host.BackendStub
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The profile tab (ProfileFragment) over the backend stand-in, through profileModule as AppModules joins it. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule
    val backend = BackendStub()

    /** Signs in as the app's sign-in does: the login call, its token kept, the user's profile stored. */
    private fun startSignedIn(firstName: String?) {
        val stub = backend.start()
        stub.createAccount("ann@example.com", "1234")
        AppHost.start()
        val koin = GlobalContext.get()
        // A sign-in starts from emptied caches (the user store is process-wide).
        koin.get<CacheRepository>().createCacheFlow().subscribeOn(Schedulers.io()).blockingAwait()
        val user = runBlocking { koin.get<user.data.UserRepository>().fetchAccount("ann@example.com", "", "1234") }
        // The token is stored before the mutation and the user details fetch below, which come
        // after it.
        koin.get<AuthCacheImpl>().add(user.token).blockingAwait()
        // Passing null leaves the account without a name, the case
        // aUserWithoutANameIsAskedToAddOne checks.
        if (firstName != null) {
            val input = UserInput(first_name = Optional.present(firstName), last_name = Optional.present("Lee"),
                city = Optional.present("Lisbon"), username = Optional.Absent)
            runBlocking { koin.get<ApolloClient>().mutation(UpdateUserMutation(input)).execute() }
        }
        // blockingGet waits until the fetched details have been inserted, so each test starts with
        // the user stored.
        koin.get<app.user.UserRepository>().fetchUserDetails()
            .flatMap { koin.get<app.cache2.UserRepository>().insertUser(it) }.blockingGet()
    }

    private fun showProfileTab(): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment().apply {
            // The tab graph's defaults, as the tab bar's navigation hands them in.
            arguments = ProfileNavAction(false, ProfileEntryPoint.TabBar, false).arguments
        }).commitNow()
        // The content root is returned so texts reads everything the fragment shows.
        return activity.findViewById(android.R.id.content)!!
    }

    @Test
    fun theProfileTabShowsTheSignedInUserFromTheBackend() {
        startSignedIn("Ann")
        val root = showProfileTab()

        // Ann Lee joins the first_name and last_name set by startSignedIn's mutation.
        idleUntil { "Ann Lee" in texts(root) }

        val shown = texts(root)
        listOf("Ann Lee", "Lisbon", "Trends", "History")
            .forEach { assertTrue("$it in $shown", it in shown) }
        // Only the prefix is checked, since the date that follows is not fixed by the test.
        assertTrue("member since in $shown", shown.any { it.startsWith("Member since ") })
    }

    @Test
    fun aUserWithoutANameIsAskedToAddOne() {
        startSignedIn(null)
        // The view model as the profile screen opens it, in the scope of its own type.
        val viewModel = GlobalContext.get().createScope("profile", TypeQualifier(ProfileViewModel::class)).get<ProfileViewModel>()
        // A navigator that ignores every command, since only the emitted state is checked.
        val state = viewModel.attachNavigator(object : Navigator {
            override fun navigate(event: Command) {}
        })
        // An observer that stays active lets the state be delivered with no lifecycle owner.
        state.observeForever {}

        idleUntil { state.value is Loaded }

        val item = (state.value as Loaded).viewItem
        assertEquals("Profile add your name...", item.name)
        assertTrue(item.isDisplayingEmptyName)
        // No city was set, so location is empty.
        assertEquals("", item.location)
    }

    @Test
    fun itsTrendsTabShowsTheStatisticsOfWhatWasPlayedAndItsHistoryTabTheHistory() {
        backend.start().createAccount("listener@example.com", "2468")
        AppHost.start()
        signIn("listener@example.com", "2468")
        ShadowChoreographer.setPaused(true)
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val root = launched.get().findViewById<View>(android.R.id.content)!!
        // A session of Deep Rest played for 65 seconds, then the tab bar's Profile.
        GlobalContext.get().get<PlaybackRecorder>().saveProgress(testTrack("course-deep-rest", 65_000L)).blockingAwait(5, TimeUnit.SECONDS)
        // Switches the tab bar's own nav host to the profile graph, where the Trends tab shows
        // first.
        hostFragment(R.id.nav_tabbar_container, launched.get()).navigate(R.id.profile_nav_graph)

        idleUntil { "1 day" in texts(root) }
        // The 65 seconds of the single saved play show as one session and one minute.
        listOf("Totals", "1 session", "Total time: 1 minute").forEach { assertTrue("$it in ${texts(root)}", it in texts(root)) }
        assertTrue(click(root, "History"))
        idleUntil { "Deep Rest" in texts(root) }
        // The trends figures leave the screen once History is picked.
        assertFalse("1 day" in texts(root))
        assertTrue(click(root, "Trends"))
        idleUntil { "1 day" in texts(root) }
        launched.pause().stop().destroy()
    }

    @Test
    fun theStatisticsSumTheHistorysSessionsAndTimeAndCountEachLocalDayOnce() {
        fun entry(course: String, at: String, seconds: Int, sessions: Int) =
            PlaybackHistoryEntity("id-$course-$at", course, null, Instant.parse(at), "meditation", null, true, seconds, sessions)
        // Two contents played on the 1st in Lisbon (the second, at 23:30 UTC, on the 2nd in Tokyo) and one on the 3rd.
        val history = listOf(entry("a", "2026-03-01T10:00:00Z", 600, 2), entry("b", "2026-03-01T23:30:00Z", 300, 1),
            entry("a", "2026-03-03T08:00:00Z", 120, 1))

        // Sessions 2 + 1 + 1 = 4 and seconds 600 + 300 + 120 = 1020. In Lisbon, at UTC+0 then, the
        // 23:30 UTC entry falls on the same day as the first, so there are two mindful days.
        assertEquals(StatisticsModel(sessions = 4, totalSeconds = 1020, mindfulDays = 2), StatisticsModel.of(history, TimeZone.of("Europe/Lisbon")))
        // Tokyo is nine hours ahead, moving the 23:30 UTC entry to the next day, so all three
        // entries fall on different days.
        assertEquals(3, StatisticsModel.of(history, TimeZone.of("Asia/Tokyo")).mindfulDays)
    }
}
