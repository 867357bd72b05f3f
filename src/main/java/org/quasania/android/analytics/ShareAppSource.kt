package org.quasania.android.analytics

/** Where an app share began, as the share events report it (value: the name in snake case). */
enum class ShareAppSource(val value: String) {
    ShareWidget("share_widget"),
    DeepLink("deep_link"),
    Menu("menu"),
    PriroRio("priro_rio"),
}
