package app.di4

import app.flow3.ComposableScope

/**
 * The subscription details screen's states: [Loading] until the user is loaded, then [ViewLoaded].
 */
sealed class SubscriptionDetailsViewState : ComposableScope

object Loading : SubscriptionDetailsViewState()
