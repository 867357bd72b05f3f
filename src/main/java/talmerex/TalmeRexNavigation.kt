package talmerex

import app.flow3.Command

/**
 * Navigation commands of the screen.
 */
sealed class TalmeRexNavigation : Command
