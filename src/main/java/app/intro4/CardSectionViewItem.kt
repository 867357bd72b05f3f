/*
 * Display data for one section card; bentoMetadataState is Navigation unless the caller passes a
 * different one.
 */
package app.intro4

import banner.BentoMetadataState

data class CardSectionViewItem(
    val id: String,
    val title: String,
    val label: String?,
    val labelColorLight: Int?,
    val labelColorDark: Int?,
    val metadataText: String,
    val bentoMetadataState: BentoMetadataState = BentoMetadataState.Navigation,
)
