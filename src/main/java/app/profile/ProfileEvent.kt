package app.profile

import app.flow3.ComposableContent

/** An event of the profile screen. */
sealed class ProfileEvent : ComposableContent
