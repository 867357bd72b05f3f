/*
 * Holds a DialogNavigator so it can be passed around as one value.
 */
package app.dialog3

import dialogs.DialogNavigator

class DialogNavigatorHolder(
    val dialogNavigator: DialogNavigator,
)
