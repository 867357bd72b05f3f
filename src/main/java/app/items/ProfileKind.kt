package app.items

/**
 * The billing period of a subscription. SubscriptionViewItem parcels it by name, and the
 * subscription details screen reads its order: ordinal 0 is annual, 1 is monthly.
 */
enum class ProfileKind {
    Annual,
    Monthly,
}
