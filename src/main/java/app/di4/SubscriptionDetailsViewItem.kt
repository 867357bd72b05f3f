/*
 * Holds the finished strings and link visibility for the subscription details screen.
 */
package app.di4

data class SubscriptionDetailsViewItem(
    val isManageSubLinkVisible: Boolean,
    val autoRenewInfo: String?,
    val type: String,
    val startDate: String,
    val endDate: String,
    val price: String?
)
