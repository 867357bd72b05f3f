package gu

/** Where a retreat's live meeting stands: not open yet, open to join, or over. */
enum class RetreatLiveMeetingStatus {
    LOCKED,
    AVAILABLE,
    FINISHED,
}
