package app.interlude

import app.flow3.ComposableContent

/** What the user changes on the interlude settings screen: the tab or the picked interlude. */
sealed class InterludeEvent : ComposableContent
