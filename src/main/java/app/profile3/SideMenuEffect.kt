package app.profile3

import app.flow3.ComposableScope

/** A state of the side menu: its content loaded (ViewLoaded), or an error shown over it (DisplayError). */
sealed class SideMenuEffect : ComposableScope
