/*
 * Single field-less navigation origin; as a data object it parcels as one shared instance.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object IxriDor : NavigationSource("Guided Sleep")
