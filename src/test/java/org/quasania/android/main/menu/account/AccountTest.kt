package org.quasania.android.main.menu.account

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.profile3.ComposerHolder
import navigator.SideMenuNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.quasania.android.R
import org.quasania.android.host.AppHost
import org.quasania.android.host.BackendStubProcess
import org.quasania.android.host.idleUntil
import org.quasania.android.host.signIn
import org.quasania.android.host.texts
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/** The account screen, opened by the side menu's Account entry through the tabs' graph. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val folder = TemporaryFolder()

    private var stub: BackendStubProcess? = null

    @After
    fun tearDown() {
        stub?.stop()
        stopKoin()
    }

    /** The tabs' graph in a host, a plain screen standing where the side menu would be (the menu itself needs MainActivity). */
    private fun showTabsGraph(activity: FragmentActivity): Pair<NavHostFragment, NavController> {
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
        val navController = host.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar)
        val menu = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
        graph.addDestination(menu)
        graph.setStartDestination(menu.id)
        navController.graph = graph
        return host to navController
    }

    @Test
    fun theAccountEntryShowsTheSignedInUsersEmail() {
        stub = BackendStubProcess(folder.root.resolve("backend-state.json")).start().apply { createAccount(EMAIL, PIN) }
        AppHost.start()
        signIn(EMAIL, PIN)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val (host, navController) = showTabsGraph(controller.get())

        SideMenuNavigator(WeakReference(null), navController).navigate(ComposerHolder)
        idleUntil { host.childFragmentManager.primaryNavigationFragment is AccountFragment }
        val account = host.childFragmentManager.primaryNavigationFragment as AccountFragment
        idleUntil { EMAIL in texts(account.requireView()) }

        val shown = texts(account.requireView())
        listOf("Account", EMAIL, "Not subscribed").forEach { assertTrue("$it in $shown", it in shown) }
        controller.pause().stop().destroy()
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PIN = "1234"
    }
}
