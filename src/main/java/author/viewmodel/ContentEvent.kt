package author.viewmodel

import app.flow3.ComposableContent

/**
 * Events raised by the author details screen's content.
 */
sealed class ContentEvent : ComposableContent
