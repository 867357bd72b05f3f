/*
 * Robolectric tests that drive the edit profile form through the app's own navigation against a
 * backend stub, then check the user kept by the UserRepository. openEditProfile starts the stub
 * with an account, signs in, builds an activity, shows the tabs graph and reaches the form from
 * the account screen. It returns the nav host and its controller. Each test then types or clicks
 * on the primary navigation fragment's view and waits for the controller to return to
 * accountFragment. The controller field carries the activity to tearDown.
 */
package org.quasania.presentation.features.editprofile

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkInfo
import app.cache2.UserRepository
import app.lambdas3.UserDataModel
import app.profile3.ComposerHolder
import app.util.optional.Optional2
import editprofile.DismissChangesConfirmation
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStub
import org.quasania.android.host.click
import org.quasania.android.host.finishedWork
import org.quasania.android.host.goOnline
import org.quasania.android.host.idleUntil
import org.quasania.android.host.selectables
import org.quasania.android.host.showTabsGraph
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.quasania.android.host.typeText
import org.quasania.android.main.menu.account.AccountFragment
import org.quasania.presentation.features.editprofile.avatars.UserAvatarFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import java.lang.ref.WeakReference

/** Edit profile, opened by the account screen's row. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    /**
     * Started per test in openEditProfile, which also creates the account that signIn then uses.
     */
    @get:Rule
    val backend = BackendStub()

    /**
     * Stays null until openEditProfile builds the activity, so tearDown's `?.` chain calls nothing
     * when a test fails before that.
     */
    private var controller: ActivityController<FragmentActivity>? = null

    @After
    fun tearDown() {
        // Takes the resumed activity down through pause, stop and destroy.
        controller?.pause()?.stop()?.destroy()
    }

    /** Signs in, opens the account screen from the side menu and its Edit profile row. */
    private fun openEditProfile(): Pair<NavHostFragment, NavController> {
        // The account must exist on the stub before AppHost.start and signIn, which use the same
        // EMAIL and PIN.
        backend.start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        // Stored right away so tearDown can destroy the activity even if one of the waits below
        // fails.
        val shown = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller = shown
        val (host, navController) = showTabsGraph(shown.get())
        SideMenuNavigator(WeakReference(null), navController).navigate(ComposerHolder)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AccountFragment }
        // idleUntil gets click's Boolean result, so the wait ends only once the row was found and
        // clicked.
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Edit profile") }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EditProfileFragment }
        // The fragment becomes primary before its fields are drawn; waiting for the City label
        // lets typeText find them.
        idleUntil { "City" in texts(host.childFragmentManager.primaryNavigationFragment!!.requireView()) }
        return host to navController
    }

    /**
     * Blocks for the first emission of watchUsers; the cast of getOrNull throws when no user is
     * stored, so callers need a signed-in user.
     */
    private fun storedUser() = (GlobalContext.get().get<UserRepository>().watchUsers().blockingFirst() as Optional2<*>)
        .getOrNull() as UserDataModel

    @Test
    fun aSavedNameReachesTheBackendAndTheStoredUser() {
        val (host, navController) = openEditProfile()
        val view = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        // typeText returns whether a field with that label was found and filled.
        assertTrue(typeText(view, "First name", "Ann"))
        assertTrue(typeText(view, "City", "Oslo"))
        idleUntil { click(view, "Save") }

        // The screen closes once the backend took the change and the stored user has it.
        idleUntil { navController.currentDestination?.id == R.id.accountFragment }
        val user = storedUser()
        assertEquals("Ann", user.firstName)
        assertEquals("Oslo", user.city)
    }

    @Test
    fun backWithChangesAsksAndDiscardKeepsTheStoredUser() {
        val (host, navController) = openEditProfile()
        // Kept as the fragment itself so the test can read its viewModel state and call
        // onDiscardChanges directly.
        val fragment = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        // Snapshot taken before the edit, to compare against after discarding.
        val before = storedUser()
        assertTrue(typeText(fragment.requireView(), "Last name", "Smith"))
        idleUntil { click(fragment.requireView(), "Back") }
        // With an unsaved change, Back puts DismissChangesConfirmation into the state instead of
        // leaving, which the next line checks.
        idleUntil { fragment.viewModel.state.value is DismissChangesConfirmation }
        assertEquals(R.id.editProfileFragment, navController.currentDestination?.id)

        // Called on the view model rather than through a dialog button.
        fragment.viewModel.onDiscardChanges()
        idleUntil { navController.currentDestination?.id == R.id.accountFragment }
        // Smith was typed but discarded, so the stored last name still equals the snapshot.
        assertEquals(before.lastName, storedUser().lastName)
    }

    @Test
    fun aPickedAvatarComesBackToTheFormAndIsSaved() {
        val (host, navController) = openEditProfile()
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Change avatar") }
        idleUntil { host.childFragmentManager.primaryNavigationFragment is UserAvatarFragment }
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Avatar 2") }

        // The picked avatar opens the form again in the place of both screens (Save's close then shows the account
        // screen); Save stores it and queues its upload, which the backend takes.
        idleUntil { host.childFragmentManager.primaryNavigationFragment is EditProfileFragment }
        val form = host.childFragmentManager.primaryNavigationFragment as EditProfileFragment
        // av2 is the id the test expects for the tile labelled Avatar 2.
        idleUntil { form.viewModel.state.value?.processedUser?.avatarId == "av2" }
        // Opened again, the avatar screen marks the picked one; back keeps the form as it was.
        idleUntil { click(form.requireView(), "Change avatar") }
        // Waits until the avatar screen shows exactly three selectable tiles, so the marks below
        // are read from a complete list.
        idleUntil { (host.childFragmentManager.primaryNavigationFragment as? UserAvatarFragment)?.view?.let(::selectables)?.size == 3 }
        val marked = selectables(host.childFragmentManager.primaryNavigationFragment!!.requireView())
            .map { it.config[SemanticsProperties.Selected] }
        // Only the second of the three tiles, the one picked, is marked selected.
        assertEquals(listOf(false, true, false), marked)
        idleUntil { click(host.childFragmentManager.primaryNavigationFragment!!.requireView(), "Back") }
        // Identity check: Back returns to the same form instance with its picked avatar, not a new
        // one.
        idleUntil { host.childFragmentManager.primaryNavigationFragment === form }
        goOnline()
        idleUntil { click(form.requireView(), "Save") }
        idleUntil { navController.currentDestination?.id == R.id.accountFragment }
        assertEquals("av2", storedUser().avatarId)
        // The upload is checked through the finished work named UpdateUserAvatar, which must have
        // succeeded.
        assertEquals(WorkInfo.State.SUCCEEDED, finishedWork("UpdateUserAvatar").state)
    }

    private companion object {
        /**
         * Used both to create the account on the stub and to sign in.
         */
        const val EMAIL = "edit@example.org"
        const val PIN = "1234"
    }
}
