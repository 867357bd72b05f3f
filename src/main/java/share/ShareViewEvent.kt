package share

import app.flow3.ComposableContent

/** An event that the share screen sends to its view model. */
sealed class ShareViewEvent : ComposableContent
