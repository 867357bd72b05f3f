package app.pack

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

/**
 * Event to navigate to the author info screen.
 *
 * @param authorViewItem The author viewItem.
 */
data class NavigateToAuthorInfo(val authorViewItem: AuthorDetailsViewItem) : NavigationEvent()
