package app.presentation.packcatalog

import app.flow3.Command

/** Where the intro pack screen navigates: the intro course, the player, practice settings, a purchase. */
internal abstract class PackNavigation : Command
