package org.quasania.android.host

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import org.quasania.android.R

/**
 * The More tab's graph (side_menu_nav_graph of nav_graph_tab_bar) in a host under [activity], a plain screen as its start
 * where the side menu would be (the menu itself needs MainActivity): `navController.graph.startDestinationId` is that screen.
 */
fun showTabsGraph(activity: FragmentActivity): Pair<NavHostFragment, NavController> {
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    val navController = host.navController
    val graph = navController.navInflater.inflate(R.navigation.nav_graph_tab_bar).let { it.findNode(R.id.side_menu_nav_graph)!!.also(it::remove) } as NavGraph
    val menu = FragmentNavigator.Destination(navController.navigatorProvider.getNavigator(FragmentNavigator::class.java))
        .apply { id = View.generateViewId(); setClassName(Fragment::class.java.name) }
    graph.addDestination(menu)
    graph.setStartDestination(menu.id)
    navController.graph = graph
    return host to navController
}
