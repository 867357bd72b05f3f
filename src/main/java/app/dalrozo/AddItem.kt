/*
 * CompletionScreenItem data variant that carries one SessionRowViewItem and is compared by that
 * row.
 */
package app.dalrozo

import app.playlist3.SessionRowViewItem

data class AddItem(val item: SessionRowViewItem) :
    CompletionScreenItem()
