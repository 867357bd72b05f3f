package player.interlude

import app.flow3.ComposableScope

/** What the player's interlude screen shows: its [ViewLoaded] item, or that the sleep timer ran out. */
sealed class InterludeViewState : ComposableScope
