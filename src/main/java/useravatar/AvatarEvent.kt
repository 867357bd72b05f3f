package useravatar

import app.flow3.ComposableContent

/** An event of the avatar picker screen. */
sealed class AvatarEvent : ComposableContent
