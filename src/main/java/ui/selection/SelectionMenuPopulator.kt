/*
 * Rebuilds an Android menu from TextContextMenuData every time populateMenu runs. Standard actions
 * get platform ids, and other items use their running position as both id and order. Separators
 * start a new group instead of adding an entry. Clicks go to SelectionClick objects that hold the
 * item and this populator.
 */
package ui.selection

import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.textselection.model.TextContextMenuData
import app.textselection.model.TextContextMenuItem
import app.textselection.model.TextContextMenuKeys
import app.textselection.model.TextContextMenuRemoteActionItem
import app.textselection.model.TextContextMenuSeparator

/**
 * Populates a [Menu] from the [TextContextMenuData] supplied by [itemsProvider].
 */
class SelectionMenuPopulator(
    val host: ClientOptions,
    val itemsProvider: ProviderThunk,
    val shortcutsProvider: ProviderThunk,
    val anchorView: View,
) {
    /**
     * Populates the given menu with items from [itemsProvider].
     *
     * @return `true` if the menu was populated, `false` if there is no menu data.
     */
    fun populateMenu(menu: Menu): Boolean {
        // Null data leaves the menu untouched and returns false.
        val contextMenuData = itemsProvider() as TextContextMenuData?
        if (contextMenuData == null) return false

        // Clearing first keeps repeated calls from stacking duplicate entries.
        menu.clear()
        val items = contextMenuData.components

        // Regular and text-classification items share one ordering counter.
        var menuItemIndex = 1
        var groupId = 1

        for (item in items) {
            when (item) {
                is TextContextMenuItem -> {
                    // A custom action's id equals its order. For example, a custom item after cut
                    // and copy gets id 3 and order 3.
                    val id =
                        when (item.action) {
                            TextContextMenuKeys.CUT -> android.R.id.cut
                            TextContextMenuKeys.COPY -> android.R.id.copy
                            TextContextMenuKeys.PASTE -> android.R.id.paste
                            TextContextMenuKeys.SELECT_ALL -> android.R.id.selectAll
                            TextContextMenuKeys.AUTOFILL -> android.R.id.autofill
                            else -> menuItemIndex
                        }
                    val menuItem =
                        menu.add(
                            groupId,
                            id,
                            menuItemIndex,
                            item.label
                        )
                    // Every regular item is requested as always shown rather than in overflow.
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setOnMenuItemClickListener(
                        SelectionClick(
                            0,
                            item,
                            this
                        )
                    )
                    menuItemIndex++
                }

                is TextContextMenuRemoteActionItem -> {
                    // Below Android P, remote-action items are dropped and do not use up an index.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val context = anchorView.context
                        ClassificationMenu.addItem(
                            menu,
                            menuItemIndex,
                            context,
                            item.textClassification,
                            item.index
                        )
                        menuItemIndex++
                    }
                }

                is TextContextMenuSeparator -> {
                    // Items after a separator go into the next group. For example, cut, copy, a
                    // separator and a custom item get groups 1, 1 and 2.
                    groupId++
                }
            }
        }
        return true
    }
}
