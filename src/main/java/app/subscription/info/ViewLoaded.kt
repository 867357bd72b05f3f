/*
 * Screen state holding the loaded user, set by UserLoadedLambda.
 */
package app.subscription.info

import org.quasania.presentation.common.models.user.UserViewItem

data class ViewLoaded(
    val user: UserViewItem
) : BaseSubscriptionInfoScope()
