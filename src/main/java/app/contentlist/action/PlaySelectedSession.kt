/*
 * Action wrapping the chosen row, whose item id and download state ActionEffectHandler reads.
 */
package app.contentlist.action

import app.playlist3.SessionRowViewItem

data class PlaySelectedSession(val item: SessionRowViewItem) : ContentAction()
