/*
 * Navigation event that carries a single FaqItemInfo to its handler.
 */
package app.faq.ui2

import app.faq.ui.FaqItemInfo

data class NavigateToWeb(val info: FaqItemInfo) : NavigationEvent()
