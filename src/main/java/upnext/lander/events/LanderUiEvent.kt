package upnext.lander.events

import app.flow3.ComposableContent

/** What the user does on the Up Next lander: open an item or its menu. */
sealed class LanderUiEvent : ComposableContent
