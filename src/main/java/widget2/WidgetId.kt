package widget2

/**
 * A widget of the explore screen: one feed item, a carousel of them, or the spotlight carousel.
 */
sealed class WidgetId
