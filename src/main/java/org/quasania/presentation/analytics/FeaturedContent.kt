/*
 * Navigation origin carrying a pack id, which may be null, labelled "Featured Content".
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class FeaturedContent(val packId: String?) : NavigationSource("Featured Content")
