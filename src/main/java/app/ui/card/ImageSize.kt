package app.ui.card

/**
 * Size of a content card's image: small, or large (landscape screens).
 */
enum class ImageSize { sm, lg }
