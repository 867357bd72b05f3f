/*
 * Holds a carousel widget's fields; only subtitle and hide_progress_on_cards may be null.
 */
package app.fragment

import app.api.input.WidgetType

public data class OnWidgetCarousel(
  public val active: Boolean,
  public val id: String,
  public val items: List<Item2>,
  public val subtitle: String?,
  public val title: String,
  public val `type`: WidgetType,
  public val hide_progress_on_cards: Boolean?,
)
