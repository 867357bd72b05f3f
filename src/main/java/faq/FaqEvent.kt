package faq

import app.flow3.ComposableContent

/** An event of the about/FAQ list screen. */
sealed class FaqEvent : ComposableContent
