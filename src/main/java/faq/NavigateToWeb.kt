/*
 * Navigation carrying the help entry selected on the about list.
 */
package faq

import app.faq.ui.FaqEntry

internal data class NavigateToWeb(
    val info: FaqEntry
) : FaqNavigation()
