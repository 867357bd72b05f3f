package banner

/** What a bento card's metadata line shows: where the card leads, or that its content is playing. */
enum class BentoMetadataState {
    Navigation,
    Playing,
}
