package app.navigation9

import androidx.navigation.NavDestination

/** A navigation as the analytics navigation tracker is told of it: the destination navigated to. */
class Response(val navDestination: NavDestination)
