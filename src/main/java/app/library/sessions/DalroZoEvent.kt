package app.library.sessions

import app.dalrozo.DalroZoViewItem
import app.flow3.ComposableScope

/** State of the saved sessions' editor: the edited list it shows. */
sealed class DalroZoEvent : ComposableScope {
    abstract val viewItem: DalroZoViewItem
}
