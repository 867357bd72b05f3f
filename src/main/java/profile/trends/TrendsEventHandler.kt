/*
 * A two-argument callback whose behaviour is fixed by kind at construction. With kind 0 it is the
 * combiner for TrendsViewModel's combineLatest: it maps the section list and optional text into a
 * view item and returns an empty or loaded state. Any other kind reads a tab and a flag and passes
 * them to the view model as a TrendToggled event, then returns Unit.
 */
package profile.trends

import app.calendar.SectionItem
import app.calendar.StatsTab
import app.util.optional.Optional2
import kotlin.jvm.functions.Function2

class TrendsEventHandler(
  private val viewModel: TrendsViewModel,
  private val kind: Int
) : Function2<Any?, Any?, Any?> {

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return when (kind) {
      0 -> {
        val items = p1 as List<SectionItem>
        val optionalText = p2 as Optional2<String>
        val trendsViewItem = viewModel.domainMapper.map(
          TrendsParams(
            statisticsItems = items,
            ephemeralText = optionalText.getOrNull()
          )
        )!!
        // When there is no state yet, the sheet stays hidden. Otherwise the current visibility
        // carries over, so a fresh emission keeps an open sheet open.
        val isCustomizeSheetVisible = when (val state = viewModel.state.value as ViewState?) {
          null -> false
          is LoadedTrendsState -> state.showCustomizeSheet
          is EmptyTrendsState -> state.showCustomizeSheet
        }
        // An empty section list gives the empty state. That state still carries the toggles so the
        // user can turn sections back on.
        if (trendsViewItem.items.isEmpty()) {
          EmptyTrendsState(
            customizeItems = trendsViewItem.customizeItems,
            showCustomizeSheet = isCustomizeSheetVisible,
          )
        } else {
          LoadedTrendsState(viewItem = trendsViewItem, showCustomizeSheet = isCustomizeSheetVisible)
        }
      }
      else -> {
        val type = p1 as StatsTab
        val active = p2 as Boolean
        viewModel.handleEvent(TrendToggled(type = type, active = active))
        Unit
      }
    }
  }
}
