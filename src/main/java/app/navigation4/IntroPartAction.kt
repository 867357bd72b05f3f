package app.navigation4

/**
 * An action that the content options sheet hands on: navigation, downloads and played state.
 */
sealed class IntroPartAction
