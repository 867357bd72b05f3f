/*
 * Loaded state whose view item entries are matched against clicked options.
 */
package faq

import app.faq.ui.FaqViewItem
import app.flow3.ComposableScope

data class ViewLoaded(val viewItem: FaqViewItem): ComposableScope
