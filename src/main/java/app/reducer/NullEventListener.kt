package app.reducer

import mvi.NavigationEvent
import app.flow3.Navigator

/** Handles no navigation events: every call ends in an exception. */
public class NullEventListener : Navigator {
    /**
     * A non-null event throws ClassCastException and a null one throws NullPointerException, so no
     * call returns normally.
     */
    override fun navigate(event: NavigationEvent?) {
        if (event != null) {
            throw ClassCastException()
        }
        throw NullPointerException("event")
    }
}
