package app.presentation.packcatalog

import app.flow3.ComposableContent

/**
 * Events the pack widget sends to its view model.
 */
internal sealed class PackEvent : ComposableContent
