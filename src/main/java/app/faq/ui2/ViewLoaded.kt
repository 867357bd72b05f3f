/*
 * View event holding a ViewItem, which ViewModelCallback posts to the view state.
 */
package app.faq.ui2

import app.faq.ui.ViewItem
import app.flow3.ComposableContent as ViewEvent

data class ViewLoaded(val viewItem: ViewItem) : ViewEvent
