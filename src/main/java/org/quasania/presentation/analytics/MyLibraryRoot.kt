/*
 * Field-less singleton navigation origin, always reporting the "My Library" label.
 */
package org.quasania.presentation.analytics

import kotlinx.parcelize.Parcelize

@Parcelize
data object MyLibraryRoot : NavigationSource("My Library")
