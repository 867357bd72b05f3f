package app.support4

import app.flow3.ComposableScope

/** A state of the contact-support screen. */
sealed class ListAdapter : ComposableScope
