/*
 * Runs the app's real remote data layer, resolved from Koin, against a local backend process. It
 * covers sign-in, avatar queries, and keeping state across a backend restart. It also covers three
 * failures: a wrong PIN, a request sent with a token that is no longer valid, and requests made
 * while the maintenance flag is set. Each test sets up state by writing straight into the auth,
 * forced-logout and maintenance caches. It then reads the results back through the same caches'
 * observe().
 */
package org.quasania.android.network

import app.graphql.user.UserQuery
import app.avatar.AvatarIdentifier
import app.errors2.NotLoggedInError
import app.util.optional.Optional2
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.cache.auth.AuthCacheImpl
import org.quasania.android.cache.logout.IsForcedLogoutInProgressCacheImpl
import org.quasania.android.cache.maintenance.MaintenanceCacheImpl
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.BackendStubProcess
import org.robolectric.RobolectricTestRunner
import user.data.UserRepository

/** The remote data layer as the app joins it (dataApiModule in AppModules) against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule
    val backend = BackendStub()

    /**
     * Starts the backend process, then the app host, then creates the account in the running
     * backend. It returns the process so a test can stop and restart it.
     */
    private fun startApp(): BackendStubProcess {
        val started = backend.start()
        AppHost.start()
        started.createAccount(EMAIL, PIN)
        return started
    }

    /** Signs in as the app's sign-in does: the user's token goes to the auth cache the requests read. */
    private fun signIn(): String = runBlocking {
        val user = GlobalContext.get().get<UserRepository>().fetchAccount(EMAIL, "", PIN)
        assertEquals(EMAIL, user.email)
        // blockingAwait stores the token before the function returns, so every request made after
        // signIn() carries it.
        GlobalContext.get().get<AuthCacheImpl>().add(user.token).blockingAwait()
        user.avatarId ?: ""
    }

    @Test
    fun signsInLoadsAvatarsAndKeepsTheChosenOneAfterARestart() {
        val running = startApp()
        assertEquals("", signIn())

        val userQuery = GlobalContext.get().get<UserQuery>()
        val avatars: List<AvatarIdentifier> = runBlocking { userQuery.fetchAvatar() }
        // The backend returns three avatars in this order, and the test uses the second one below.
        assertEquals(listOf("av1", "av2", "av3"), avatars.map { it.id })
        assertTrue(avatars[1].avatarUrl.endsWith("avatar-wave.png"))

        // fetchUserById is given the chosen avatar's id. The user it returns must already have
        // that id as its avatarId.
        val changed = runBlocking { userQuery.fetchUserById(avatars[1].id) }
        assertEquals("av2", changed.avatarId)

        // The backend restarts on the same port with its state file; a new sign-in reads the change.
        running.stop()
        // start() is called again on the same process object, so the second sign-in can only see
        // "av2" if the backend kept the change.
        running.start()
        assertEquals("av2", signIn())
    }

    @Test
    fun aWrongPinASignedOutRequestAndMaintenanceModeFailAsTheirErrors() {
        startApp()
        try {
            // The same account with a different PIN must fail with an ApolloException that carries
            // the backend's message.
            runBlocking { GlobalContext.get().get<UserRepository>().fetchAccount(EMAIL, "", "000000") }
            fail("a wrong PIN signed in")
        } catch (expected: ApolloException) {
            assertEquals("Wrong email or PIN", expected.message)
        }

        // Signed out, a request that needs the user marks a forced logout and clears the token.
        val koin = GlobalContext.get()
        koin.get<AuthCacheImpl>().add("stale-token").blockingAwait()
        try {
            runBlocking { koin.get<UserQuery>().fetchUserById("av1") }
            fail("a request without a valid token went through")
        } catch (expected: NotLoggedInError) {
            assertEquals("You must be logged in to do this", expected.message)
        }
        // The token that was rejected has been removed from the auth cache, so the Optional it
        // emits is empty.
        assertNull((koin.get<AuthCacheImpl>().observe().blockingFirst() as Optional2<*>).orNull())
        assertEquals(true, (koin.get<IsForcedLogoutInProgressCacheImpl>().observe().blockingFirst() as Optional2<*>).orNull())

        // In maintenance mode no request leaves the app.
        koin.get<MaintenanceCacheImpl>().add(true).blockingAwait()
        try {
            runBlocking { koin.get<UserQuery>().fetchAvatar() }
            fail("a request went out in maintenance mode")
        } catch (expected: ApolloNetworkException) {
            // The maintenance error is the cause inside the ApolloNetworkException, not the
            // exception itself, so the check reads cause?.message.
            assertEquals("Maintenance Mode Active - all requests should be blocked", expected.cause?.message)
        }
    }

    /**
     * The account that every test in this class creates and signs in with.
     */
    private companion object {
        const val EMAIL = "listener@example.org"
        const val PIN = "482916"
    }
}
