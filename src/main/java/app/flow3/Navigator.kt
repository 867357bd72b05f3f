package app.flow3

/** Carries out the navigation [Command]s of a screen. */
interface Navigator {
    fun navigate(event: Command)
}
