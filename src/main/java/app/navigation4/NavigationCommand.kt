package app.navigation4

/**
 * A command that updates the sheet's own texts or hands on a deep link.
 */
sealed class NavigationCommand
