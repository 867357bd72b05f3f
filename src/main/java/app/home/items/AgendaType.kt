package app.home.items

/** How a feed item is laid out. */
enum class AgendaType {
    Carousel,
    SpotlightCarousel,
    TopAgenda,
    UpNext,
    PinnedItems,
    Downloads,
    Share,
}
