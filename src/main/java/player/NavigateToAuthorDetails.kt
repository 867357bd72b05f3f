package player

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

/**
 * This navigation event carries the whole author view item, not only a name.
 */
data class NavigateToAuthorDetails(val authorDetailsViewItem: AuthorDetailsViewItem) :
    PlayerNavigationEvent()
