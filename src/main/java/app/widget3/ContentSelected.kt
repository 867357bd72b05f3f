/*
 * Content event carrying only the id of the selected item.
 */
package app.widget3

import app.flow3.ComposableContent

data class ContentSelected(val id: String) : ComposableContent
