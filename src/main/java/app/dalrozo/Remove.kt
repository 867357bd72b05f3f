/*
 * CompletionScreenItem holding one SessionRowViewItem; data-class equality compares only that row.
 */
package app.dalrozo

import app.playlist3.SessionRowViewItem

data class Remove(val item: SessionRowViewItem) :
    CompletionScreenItem()
