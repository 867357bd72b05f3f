package app.meditation.bell

import app.flow3.ComposableContent

/**
 * Events of the bell settings screen.
 */
sealed class BellSettingsAction : ComposableContent
