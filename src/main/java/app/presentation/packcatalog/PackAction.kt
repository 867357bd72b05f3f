package app.presentation.packcatalog

import app.flow3.ComposableScope

/**
 * States of the pack widget.
 */
sealed class PackAction : ComposableScope
