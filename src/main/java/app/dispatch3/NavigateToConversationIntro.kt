/*
 * A player event that PlayerOptionsEventHandler turns into a Conversation action for courseId.
 */
package app.dispatch3

public data class NavigateToConversationIntro public constructor(public val courseId: String) : PlayerEvent()
