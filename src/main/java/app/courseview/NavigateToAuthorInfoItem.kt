/*
 * Side effect carrying an author view item; its toString prints the NavigateToAuthorInfo name
 * instead of its own class name.
 */
package app.courseview

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class NavigateToAuthorInfoItem(val authorViewItem: AuthorDetailsViewItem) : BaseSideEffect() {
    override fun toString(): String = "NavigateToAuthorInfo(authorViewItem=$authorViewItem)"
}
