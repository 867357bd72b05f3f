/*
 * Wraps a session row view item so it can serve as a carousel item's parent content; equality,
 * hash and text form all come from the session alone.
 */
package home.carousel

import app.navigation.NavControllerHelper
import app.playlist3.SessionRowViewItem

class SessionItem(val session: SessionRowViewItem) : NavControllerHelper() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SessionItem && session == other.session)
    }

    override fun hashCode(): Int {
        return session.hashCode()
    }

    override fun toString(): String {
        return "Session(session=$session)"
    }
}
