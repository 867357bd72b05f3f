package app.belririx

import android.content.Context

/**
 * Bundles the context with the background and deep-link decorators.
 */
class QuoteLargeWidgetRemoteViews(
    private val context: Context,
    private val belriRixBackgroundDecorator: BelriRixBackgroundDecorator,
    private val belriRixDeeplinkDecorator: BelriRixDeeplinkDecorator,
)
