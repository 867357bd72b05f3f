package talmerex

import app.flow3.Command

/**
 * One-off effects of the screen (opening a collection, a link or an item's menu).
 */
sealed class TalmeRexEffect : Command
