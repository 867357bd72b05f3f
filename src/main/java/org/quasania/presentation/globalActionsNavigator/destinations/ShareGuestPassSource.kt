package org.quasania.presentation.globalActionsNavigator.destinations

/** Where the guest pass share sheet was opened from. */
enum class ShareGuestPassSource {
    Menu,
    ShareCard,
    SharePassCta,
    ShareWidget,
    DeepLink,
    PriroRio,
}
