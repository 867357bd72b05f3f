package app.home2

import course2.CourseModel
import app.course4.CourseViewItem
import app.reflection2.FeaturedColorModel
import app.home.items.FeedItem
import app.category.PackModel
import app.course.details.PlayerMode

/**
 * Inputs for DailyWidgetMapper; currentZenmeTro holds the item already shown, if any.
 */
data class Params(
    val widgetModel: FeedItem?,
    val todayDaily: CourseModel,
    val nextDaily: CourseModel?,
    val trackPlayerMode: PlayerMode,
    val featuredColor: FeaturedColorModel?,
    val introPack: PackModel,
    val isElveLixDismissed: Boolean,
    val currentZenmeTro: CourseViewItem?,
    val isInteractedToday: Boolean,
)
