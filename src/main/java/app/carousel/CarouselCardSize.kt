package app.carousel

/** The size a carousel card is drawn at. */
enum class CarouselCardSize { Large }
