/*
 * Navigation origin with a container id that may be null, labelled lowercase "menu".
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class Menu(val containerId: String?) : NavigationSource("menu")
