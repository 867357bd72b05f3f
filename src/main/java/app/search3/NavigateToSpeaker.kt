/*
 * Navigation event carrying author details, sent by the dispatcher's default branch.
 */
package app.search3

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class NavigateToSpeaker(val authorDetailsViewItem: AuthorDetailsViewItem) : NavigationEvent()
