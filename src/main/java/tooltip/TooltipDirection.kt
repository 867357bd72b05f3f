package tooltip

/** The side of its icon that a tooltip opens on. */
enum class TooltipDirection {
    Left,
    Right,
}
