/*
 * Describes a located view by its class, resource, tag, text, label, source and hierarchy strings
 * plus two ignore flags. Equality and hashing cover all ten constructor properties, including the
 * view.
 */
package app.tracking.viewtarget

import android.view.View
import java.lang.ref.WeakReference

data class ViewTarget(
  val _view: View?,
  val className: String?,
  val resourceName: String?,
  val tag: String?,
  val text: String?,
  val accessibilityLabel: String?,
  val source: String,
  val hierarchy: String?,
  val ampIgnoreRageClick: Boolean,
  val ampIgnoreDeadClick: Boolean,
) {

  private val viewRef: WeakReference<View?> = WeakReference(_view)

  /**
   * Two targets are equal only when the view and every descriptive field match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewTarget) return false

    if (_view != other._view) return false
    if (className != other.className) return false
    if (resourceName != other.resourceName) return false
    if (tag != other.tag) return false
    if (text != other.text) return false
    if (accessibilityLabel != other.accessibilityLabel) return false
    if (source != other.source) return false
    if (hierarchy != other.hierarchy) return false
    if (ampIgnoreRageClick != other.ampIgnoreRageClick) return false
    if (ampIgnoreDeadClick != other.ampIgnoreDeadClick) return false

    return true
  }

  /**
   * Uses the usual 31-multiplier fold with nulls counted as 0, over the same fields that equals
   * compares, so equal targets hash alike.
   */
  override fun hashCode(): Int {
    var result = _view?.hashCode() ?: 0
    result = 31 * result + (className?.hashCode() ?: 0)
    result = 31 * result + (resourceName?.hashCode() ?: 0)
    result = 31 * result + (tag?.hashCode() ?: 0)
    result = 31 * result + (text?.hashCode() ?: 0)
    result = 31 * result + (accessibilityLabel?.hashCode() ?: 0)
    result = 31 * result + source.hashCode()
    result = 31 * result + (hierarchy?.hashCode() ?: 0)
    result = 31 * result + ampIgnoreRageClick.hashCode()
    result = 31 * result + ampIgnoreDeadClick.hashCode()
    return result
  }
}
