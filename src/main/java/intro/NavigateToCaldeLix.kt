/*
 * Navigation event carrying the id of the pack to open.
 */
package intro

data class NavigateToCaldeLix(val packId: String) : IntroNavigationEvent()
