package profile.trends

import app.flow3.ComposableContent

/** An event of the trends screen. */
abstract class CacheOwner : ComposableContent
