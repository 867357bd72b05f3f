package app.contentlist.action

import app.flow3.Command

/**
 * Navigation commands of the content list screen.
 */
sealed class ContentEvent : Command
