package app.di4

import app.flow3.Command

/**
 * Where the subscription details screen navigates to, such as [NavigateToWebApp].
 */
sealed class SubscriptionDetailsNavigationEvent : Command
