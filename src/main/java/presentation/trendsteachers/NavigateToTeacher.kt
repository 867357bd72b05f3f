/*
 * Navigation event carrying an author's details, which the navigator uses to open that author's
 * screen.
 */
package presentation.trendsteachers

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class NavigateToTeacher(val authorDetailsViewItem: AuthorDetailsViewItem) : TrendsNavigationEvent()
