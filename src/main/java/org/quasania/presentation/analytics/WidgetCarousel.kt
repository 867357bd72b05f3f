/*
 * Navigation origin for a carousel item; its label "ExploreCarousel" does not match the type name.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetCarousel(val id: String) : NavigationSource("ExploreCarousel")
