/*
 * Player action that asks to open an author's details, carrying their view item.
 */
package player

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import player.state2.PlayerAction

data class NavigateToAuthorDetails(val authorDetailsViewItem: AuthorDetailsViewItem) :
    PlayerAction()
