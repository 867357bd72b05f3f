package app.pack

import app.flow3.Command

/**
 * Commands raised from the pack screen's menus and rows.
 */
sealed class MenuEvent : Command
