/*
 * Builds suspend blocks with a CoroutineScope receiver, so nothing here runs until a caller
 * launches or invokes the returned lambda. Each factory captures its arguments and does its work
 * only when the block runs. The view search hands off to findTarget. The filter block reads and
 * then updates a shared flag, so its announcements depend on the previous call. The observer and
 * selection blocks start child coroutines in the receiving scope.
 */
package app.tracking.viewtarget

import accessibility.announceMessage
import android.content.Context
import android.graphics.Typeface
import android.view.View
import callback.StringCallback
import filters.FilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import locator.ViewTargetLocator
import storage.FileResponseHandler

internal fun findTargetTask(
  anchor: View,
  targetPosition: Pair<Float, Float>,
  viewTargetLocators: List<ViewTargetLocator>,
  logger: StringCallback,
): suspend CoroutineScope.() -> ViewTarget? = {
  findTarget(anchor, targetPosition, viewTargetLocators, logger)
}

/**
 * Announces the applied filter's title. The cleared message is announced only when the previous
 * run left wasFiltered true. The flag is then rewritten, so the next call can detect a
 * filtered-to-unfiltered transition.
 */
internal fun announceFilterChangeTask(
  filterState: FilterState,
  view: View,
  context: Context,
  wasFiltered: h1.b1_2<Boolean>,
): suspend CoroutineScope.() -> Unit = {
  val selectedFilter = filterState.selectedFilter
  if (selectedFilter != null) {
    // The title is read from options at selectedIndex(), not from selectedFilter itself.
    val message = context.getString(
      org.quasania.android.R.string.content_description_filter_applied,
      filterState.options[filterState.selectedIndex()].title,
    )
    announceMessage(message, view)
  } else if (wasFiltered.value) {
    val message = context.getString(org.quasania.android.R.string.content_description_no_filters_applied)
    announceMessage(message, view)
  }
  wasFiltered.value = selectedFilter != null
}

internal fun loadFontsTask(
  composition: cf.a,
  context: Context,
  assetFolder: String,
  fileExtension: String,
): suspend CoroutineScope.() -> Unit = {
  for (font in composition.f.values) {
    // The parts are joined with no separator, so assetFolder must already end with one.
    val path = assetFolder + font.a + fileExtension
    val typeface = try {
      Typeface.createFromAsset(context.assets, path)
    } catch (e: Exception) {
      // Fonts that cannot be loaded from the assets are skipped.
      continue
    }
    try {
      val style = font.b
      // The matching is case-sensitive. "BoldItalic" gives BOLD_ITALIC, but "Semibold" matches
      // neither word, so it stays NORMAL.
      val italic = style.contains("Italic")
      val bold = style.contains("Bold")
      val typefaceStyle = when {
        italic && bold -> Typeface.BOLD_ITALIC
        italic -> Typeface.ITALIC
        bold -> Typeface.BOLD
        else -> Typeface.NORMAL
      }
      // A derived typeface is created only when the loaded style differs from the wanted one;
      // otherwise the loaded instance is reused.
      font.c = if (typeface.style != typefaceStyle) Typeface.create(typeface, typefaceStyle) else typeface
    } catch (e: Exception) {
      // The font keeps its previous typeface when the style cannot be applied.
    }
  }
}

/**
 * UNDISPATCHED runs both collectors in the current thread up to their first suspension, so both
 * start before this block returns.
 */
internal fun launchObserversTask(
  source: t2.y_2,
  firstTarget: p0.u0_2,
  secondTarget: a1.n1_2,
): suspend CoroutineScope.() -> Unit = {
  launch(start = CoroutineStart.UNDISPATCHED) { collectIntoState(source, firstTarget) }
  launch(start = CoroutineStart.UNDISPATCHED) { collectIntoNode(source, secondTarget) }
}

/**
 * Nothing is reported unless total is positive.
 */
internal fun reportProgressTask(
  onProgress: ((Boolean, Int, Int) -> Unit)?,
  total: h1.h1_2,
  current: h1.h1_2,
  offset: h1.h1_2,
): suspend CoroutineScope.() -> Unit = {
  if (total.f() > 0) {
    val difference = current.f() - offset.f()
    // Remaining is clamped at zero. Current 3 with offset 5 gives 0, and current 7 with offset 5
    // gives 2.
    val remaining = if (difference >= 0) difference else 0
    onProgress?.invoke(true, total.f(), remaining)
  }
}

internal fun <T> launchSelectionTask(
  listState: i0.z_2,
  items: List<T>,
  onItemSelected: (T) -> Unit,
): suspend CoroutineScope.() -> Unit = {
  launch { trackSelectedItem(listState, items, onItemSelected) }
}

/**
 * The log shows the third dash-separated part of the path, for example "c" for "a-b-c", or "null"
 * when there are fewer than three parts. Removal follows the log.
 */
internal fun removeFileTask(
  handler: FileResponseHandler,
  filePath: String,
  droppedEvents: ArrayList<*>,
  retryEvents: ArrayList<*>,
): suspend CoroutineScope.() -> Unit = {
  handler.logger?.onDebug(
    "--> remove file: " + filePath.split("-").getOrNull(2) + ", dropped events: " + droppedEvents.size +
      ", retry events: " + retryEvents.size
  )
  handler.storage.removeFile(filePath)
}
