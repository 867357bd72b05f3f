package upnext.lander.events

import app.flow3.ComposableScope

/** What the Up Next lander shows: [Loading] or [ViewLoaded]. */
sealed class LanderViewState : ComposableScope
