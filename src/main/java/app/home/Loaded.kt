/*
 * Home event carrying loaded home content plus scroll target event ids.
 */
package app.home

data class Loaded(
    val viewItem: HomeViewItem,
    val scrollEventId: Int,
    val scrollToQuaveViaEventId: Int?
) : HomeEvent()
