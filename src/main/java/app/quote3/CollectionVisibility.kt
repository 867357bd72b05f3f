package app.quote3

/** Where a quote leads; the same constants as the stored [app.entity.LinkTarget], matched by name. */
enum class CollectionVisibility {
    External,
    InAppExternal,
    InAppInternal,
}
