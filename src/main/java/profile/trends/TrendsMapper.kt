/*
 * Maps statistics section items into a view item: one section object per input item, in input
 * order, plus four customize toggles. The toggles always come in the same order (totals, week,
 * teachers, sections), whatever the input order. Each toggle is active only when its tab is
 * present in the input. Only the forward direction is supported; reverseMap throws.
 */
package profile.trends

import app.calendar.SectionItem
import app.calendar.StatsTab
import app.resources2.ResourceReader
import app.mapper.Mapper
import org.quasania.android.R

class TrendsMapper(private val stringProvider: ResourceReader) :
  Mapper<TrendsParams, TrendsViewItem> {

  override fun map(model: TrendsParams): TrendsViewItem {
    // This set of present tab types is used only for the isActive checks. Duplicate types collapse
    // here, but they still produce one section each below.
    val items = model.statisticsItems.map(SectionItem::type).toSet()
    // For example, input [Categories, TotalActivity] gives sections
    // CategoriesSection("Categories") and TotalActivitySection("TotalActivity"). The toggles then
    // come out as totals on, week off, teachers off, sections on.
    return TrendsViewItem(
      items = model.statisticsItems.map {
        val type = it.type
        // Each section's id is the tab constant's name, so CalendarWeek yields id "CalendarWeek".
        when (type) {
          StatsTab.CalendarWeek -> CalendarWeekSection(type.name)
          StatsTab.TeachersCircles -> TeachersCirclesSection(type.name)
          StatsTab.Categories -> CategoriesSection(type.name)
          StatsTab.TotalActivity -> TotalActivitySection(type.name)
        }
      },
      ephemeralText = model.ephemeralText,
      customizeItems = listOf(
        TrendToggleViewItem(
          type = StatsTab.TotalActivity,
          title = stringProvider.getString(R.string.profile_trends_customize_totals),
          isActive = StatsTab.TotalActivity in items,
          testId = "totalsSwitch"
        ),
        TrendToggleViewItem(
          type = StatsTab.CalendarWeek,
          title = stringProvider.getString(R.string.profile_trends_customize_week),
          isActive = StatsTab.CalendarWeek in items,
          testId = "weekSwitch"
        ),
        TrendToggleViewItem(
          type = StatsTab.TeachersCircles,
          title = stringProvider.getString(R.string.profile_trends_customize_teachers),
          isActive = StatsTab.TeachersCircles in items,
          testId = "teachersSwitch"
        ),
        TrendToggleViewItem(
          type = StatsTab.Categories,
          title = stringProvider.getString(R.string.profile_trends_customize_sections),
          isActive = StatsTab.Categories in items,
          testId = "sectionsSwitch"
        ),
      )
    )
  }

  /**
   * Any call gets an UnsupportedOperationException.
   */
  override fun reverseMap(viewModel: TrendsViewItem): TrendsParams {
    throw UnsupportedOperationException("This operation is not supported")
  }

}
