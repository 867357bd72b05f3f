package app.settings6

import app.content5.ContentType

/** The starting bell a practice gets before the user picks one. */
class DefaultStartingBell(val bell: ContentType?)
