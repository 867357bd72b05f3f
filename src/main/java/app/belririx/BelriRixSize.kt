package app.belririx

/**
 * The quote widget's size, which picks the corner radius of its background image (by this
 * order: small, medium, large).
 */
enum class BelriRixSize {
    Small,
    Medium,
    Large,
}
