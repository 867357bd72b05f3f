/*
 * Action for a row's three-dots menu click, carrying that row.
 */
package app.contentlist.action

import app.playlist3.SessionRowViewItem

data class ItemThreeDotsMenuClick(val item: SessionRowViewItem) : ContentAction()
