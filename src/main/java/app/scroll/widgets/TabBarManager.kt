package app.scroll.widgets

import app.util.optional.Optional2

/**
 * Knows which tab of the tab bar is shown (its graph id), Empty before the first tab opens.
 */
interface TabBarManager {
    fun getCurrentTab(): Optional2<Int>
}
