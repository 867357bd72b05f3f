/*
 * Adapts four untyped arguments into one of two view items, casting each argument by its position
 * and adding the context and settings the combiner was built with.
 */
package app.library2

import app.course.details.PlayerMode
import content.ContentListViewItem
import functional.QuadFunction
import viewcontext.ViewItemContext
import viewsettings.ViewItemSettings

/**
 * Combines four inputs into a view item; [mode] 0 builds the bookmarks item,
 * any other value builds the content list item.
 */
class ContentCombiner(
  private val viewItemContext: ViewItemContext,
  private val viewItemSettings: ViewItemSettings,
  private val mode: Int,
) : QuadFunction {

  /**
   * Every argument is cast without a check, so a null or wrongly typed argument makes the cast
   * throw instead of producing an item.
   */
  override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any =
    when (mode) {
      0 -> {
        // Only the outer List type is checked by these casts; the element types are not.
        val bookmarkedSeries = first as List<*>
        val bookmarkedSessions = second as List<*>
        val shouldShowNewSavedMySessionsCallout = third as Boolean
        val scrollEventId = fourth as Int
        BookmarksViewItem(
          bookmarkedSeries,
          bookmarkedSessions,
          shouldShowNewSavedMySessionsCallout,
          viewItemContext,
          viewItemSettings,
          scrollEventId,
        )
      }
      else -> {
        val processedContent = first as List<*>
        val originalContent = second as List<*>
        // The same argument position means different things per mode: here the third must be a
        // PlayerMode, while mode 0 expects a Boolean.
        val playerMode = third as PlayerMode
        val isIc3Experiment = fourth as Boolean
        ContentListViewItem(
          processedContent,
          originalContent,
          playerMode,
          viewItemContext,
          viewItemSettings,
          isIc3Experiment,
        )
      }
    }
}
