package dao

/**
 * Data access for the widget, widget_carousel_item, widget_bar_item tables. It declares only what the code in the build calls
 * through it; its implementation is [WidgetDao_Impl].
 */
interface WidgetDao
