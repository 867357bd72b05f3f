/*
 * A horizontal, non-reversed linear layout manager that never scrolls vertically.
 */
package org.quasania.android.carousel

import androidx.recyclerview.widget.LinearLayoutManager

class HorizontalLinearLayoutManager protected constructor() : LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false) {
  override fun canScrollVertically() = false
}
