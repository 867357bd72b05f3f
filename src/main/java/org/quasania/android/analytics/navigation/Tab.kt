/*
 * Lists the five tabs tracked for analytics, each paired with its navigation graph resource id.
 */
package org.quasania.android.analytics.navigation

import org.quasania.android.R

enum class Tab(val tabId: Int) {
    Home(R.id.home_nav_graph),
    Explore(R.id.explore_nav_graph),
    MyLibrary(R.id.my_library_nav_graph),
    Profile(R.id.profile_nav_graph),
    More(R.id.side_menu_nav_graph)
}
