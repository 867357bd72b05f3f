package gu

/** The live meeting shown on a retreat's details screen. */
data class RetreatLiveMeetingDetailsViewItem(
    val status: RetreatLiveMeetingStatus,
)
