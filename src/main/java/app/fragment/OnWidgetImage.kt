/*
 * Immutable image widget record with an optional deeplink and separate mobile and desktop URLs.
 */
package app.fragment

import app.api.input.WidgetType

data class OnWidgetImage(
    val active: Boolean,
    val deeplink: String?,
    val id: String,
    val title: String,
    val type: WidgetType,
    val urlMobile: String,
    val urlDesktop: String,
) {
  /**
   * Prints URL labels in snake_case.
   */
  override fun toString(): String =
      "OnWidgetImage(active=$active, deeplink=$deeplink, id=$id, title=$title, type=$type, " +
          "url_mobile=$urlMobile, url_desktop=$urlDesktop)"
}
