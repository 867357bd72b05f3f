/*
 * Pairs a home item's __typename with its parsed widget fragment fields.
 */
package app.graphql

import app.fragment.WidgetFragment

data class HomeData2(
      val __typename: String,
      val widgetFragment: WidgetFragment
) {
  override fun toString(): String = "Home(__typename=${__typename}, widgetFragment=$widgetFragment)"
}
