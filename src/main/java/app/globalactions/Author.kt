/*
 * Content destination carrying one author's details view item.
 */
package app.globalactions

import org.quasania.presentation.common.models.author.AuthorDetailsViewItem

data class Author(
    val authorDetailsViewItem: AuthorDetailsViewItem,
) : ContentDestination()
