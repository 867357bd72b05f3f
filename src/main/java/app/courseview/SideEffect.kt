package app.courseview

import app.flow3.Command

/**
 * Navigation commands of the course view screen.
 */
sealed class SideEffect : Command
