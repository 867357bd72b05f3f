package app.renvato

import app.flow3.ComposableContent

/**
 * Events the program lander screen sends to its view model.
 */
sealed class LanderEvent : ComposableContent
