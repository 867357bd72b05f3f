package app.home.items

/** How a collection row is laid out: the standard cards or the questions-and-answers row. */
enum class CollectionSubtype {
    Standard,
    QA,
}
