/*
 * Carries the placement id of a dismissed banner as a value object.
 */
package com.braze.events

data class BannerDismissedEvent(
    val placementId: String
)
