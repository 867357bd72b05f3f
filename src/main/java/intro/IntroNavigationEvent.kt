package intro

import app.flow3.Command

/** A navigation step out of the intro flow. */
sealed class IntroNavigationEvent : Command
