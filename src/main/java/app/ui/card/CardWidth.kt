package app.ui.card

/**
 * How wide a content card is drawn: it adapts to the space it gets, or keeps a fixed width.
 */
enum class CardWidth { Adaptive, Fixed }
