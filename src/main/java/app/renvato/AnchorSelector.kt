package app.renvato

import app.flow3.Command

/**
 * Navigation commands of the program lander screen.
 */
sealed class AnchorSelector : Command
