/*
 * Marks one piece of composable content as selected, identified by its id.
 */
package app.widget

import app.flow3.ComposableContent

data class ContentSelected(val id: String) : ComposableContent
