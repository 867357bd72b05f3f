package app.home.items

/** The feed tab an item belongs to. */
enum class HomeTab {
    Home,
    Explore,
}
