/*
 * Player action that holds the deep link string sent by the share branch of PlayerActionHandler.
 */
package player.state2

data class Share(
    val deepLink: String
) : PlayerAction()
