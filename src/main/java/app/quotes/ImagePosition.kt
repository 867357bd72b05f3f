package app.quotes

/** Where a quote's background image is placed; the same constants as app.quote3.CollectionKind, matched by name. */
enum class ImagePosition {
    TopLeft,
    TopCenter,
    TopRight,
    CenterLeft,
    CenterCenter,
    CenterRight,
    BottomLeft,
    BottomCenter,
    BottomRight,
}
