/*
 * Exposes the PackPlaybackState constructor as a function reference for callers to invoke.
 */
package app.renvato

object LanderStateFactory {
    val factory = ::PackPlaybackState
}
