package app.quote3

/** Where a quote's image is placed; the same constants as the stored [app.entity.Alignment], matched by name. */
enum class CollectionKind {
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
