/*
 * Navigation origin for a required pack id plus a lander-launch flag.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data class Pack(val packId: String, val isLaunchedFromLander: Boolean) : NavigationSource("Pack")
