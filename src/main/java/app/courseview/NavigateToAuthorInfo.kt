/*
 * Event that carries an author's name for author-info navigation.
 */
package app.courseview

data class NavigateToAuthorInfo(val authorName: String) : BaseEvent()
