package app.ui.typography

/**
 * The size of a section title.
 */
enum class TitleSize { Medium }
