package app.di9

/** The feed a widget belongs to; the names match HomeTab's, which callers convert by name. */
enum class FeedTab {
    Home,
    Explore,
}
