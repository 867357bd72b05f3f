/*
 * Navigation event asking the host to open the details of the pack with this id.
 */
package app.widget3

data class NavigateToPackDetails(val packId: String) : SpotlightEvent()
