/*
 * Opens the author screen inside a bare FragmentActivity rather than MainActivity. The tab bar's
 * navigation graph is inflated, its home subgraph is made to start at the author screen, and the
 * graph is set with the global action's arguments so that first screen receives its author. The
 * test then navigates the same action with a second author and checks that only that author's
 * texts are on screen.
 */
package org.quasania.presentation.features.author

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.content.model.InstructorRole
import app.navigation.actions.ActionGlobalAuthorDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.idleUntil
import org.quasania.android.host.texts
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.NavGraph

/** The author screen (AuthorDetailsFragment), opened by the tabs' global action with the author it shows. */
@RunWith(RobolectricTestRunner::class)
class AuthorDetailsFragmentTest {
    /**
     * Stops the Koin context that AppHost.start created, so the next test can start its own.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun theGlobalActionOpensTheAuthorWithTheirBio() {
        AppHost.start()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host at once; its navController is only usable once the fragment
        // has been created.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar)
        (graph.findNode(R.id.home_nav_graph) as NavGraph).setStartDestination(R.id.authorDetailsFragment)
        // The fourth argument is null here, and the second author's fourth argument is the bio
        // text that appears on screen.
        val first = AuthorDetailsViewItem("a1", "Ann Lee", InstructorRole.Teacher, null, null)
        // The action's arguments become the start destination's arguments, so the first screen
        // shows this author without a navigate call.
        navController.setGraph(graph, ActionGlobalAuthorDetailsFragment(first).arguments)
        val root = activity.findViewById<View>(android.R.id.content)!!
        // Waits for the name to appear before the exact comparison below.
        idleUntil { "Ann Lee" in texts(root) }
        // No bio: the name alone.
        assertEquals(listOf("Ann Lee"), texts(root))

        // The root is expected to hold only the second screen's texts, so the first author's name
        // is gone from the compared list.
        navController.navigate(ActionGlobalAuthorDetailsFragment(AuthorDetailsViewItem("a2", "Bo Chan", InstructorRole.Speaker, "Teaches breath work.", null)))
        idleUntil { "Bo Chan" in texts(root) }
        assertEquals(listOf("Bo Chan", "Teaches breath work."), texts(root))
    }
}
