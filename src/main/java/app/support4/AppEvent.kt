package app.support4

import app.flow3.ComposableContent

/** An event of the contact-support screen. */
sealed class AppEvent : ComposableContent
