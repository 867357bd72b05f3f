package app.overlay

import app.flow3.Command
import app.flow3.Navigator

// Accepts no event: any event passed in fails with a ClassCastException.
object EmptyEventListener : Navigator {
    /**
     * Any navigation event sent here throws, so the listener works only where no event is ever
     * sent.
     */
    override fun navigate(event: Command) {
        throw ClassCastException()
    }
}
