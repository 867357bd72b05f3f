/*
 * Command that asks the navigator to open a user's subscription details.
 */
package app.subscription.info

import org.quasania.presentation.common.models.user.UserViewItem

data class NavigateToSubscriptionDetails(
    val user: UserViewItem
): BaseSubscriptionInfoBar()
