/*
 * Event passed to handleEvent to remove one session row.
 */
package app.library.sessions

import app.playlist3.SessionRowViewItem

data class Remove(val item: SessionRowViewItem) : PlayerContext()
