/*
 * Navigation origin from search, keeping a parent id that may be null.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchResult(val parentId: String?) : NavigationSource("Search Result")
