package org.quasania.android.analytics

/** The checkout screen a purchase event comes from; [id] is the value sent as its "screen". */
enum class PurchaseScreen(val id: String) {
    MAIN("main"),
    MORE_OPTIONS("more_options"),
    ROAD_BLOCK("road_block"),
    OFFER("offer"),
}
