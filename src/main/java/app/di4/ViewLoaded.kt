/*
 * State carrying the mapped subscription details once loading succeeds.
 */
package app.di4

data class ViewLoaded(
    val viewItem: SubscriptionDetailsViewItem
) : SubscriptionDetailsViewState()
