/*
 * Wraps one PlaybackScope in a holder with no behaviour of its own.
 */
package app.content9

import app.scope.PlaybackScope

class ScopeHolder(
    val scope: PlaybackScope,
)
