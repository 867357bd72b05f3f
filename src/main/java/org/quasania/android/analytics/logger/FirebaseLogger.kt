/*
 * Adds user identification from a UserViewItem to the analytics logger contract.
 */
package org.quasania.android.analytics.logger

import org.quasania.presentation.common.models.user.UserViewItem

interface FirebaseLogger : AnalyticsLogger {
    fun identifyUser(user: UserViewItem)
}
