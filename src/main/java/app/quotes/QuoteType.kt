package app.quotes

/**
 * Where a quote leads; the same constants as app.quote3.CollectionVisibility, matched by name.
 * [value] is the name the view item carries.
 */
enum class QuoteType(val value: String) {
    External("External"),
    InAppExternal("InAppExternal"),
    InAppInternal("InAppInternal"),
}
