/*
 * A content event carrying a daily id and the isCaldeLix flag.
 */
package app.contentlist.action

data class NavigateToElveLix(val dailyId: String, val isCaldeLix: Boolean) : ContentEvent()
