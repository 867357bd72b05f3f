/*
 * Navigation origin with a container id that may be null, labelled lowercase "home".
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class Home(val containerId: String?) : NavigationSource("home")
