/*
 * Holds optional thumbnails and background position; toString prints a Background_image label with
 * snake_case field names.
 */
package app.fragment

import app.api.input.BackgroundPosition

public data class BackgroundImage(
  public val thumbnails: ThumbX2?,
  public val backgroundPosition: BackgroundPosition?,
) {
  override fun toString(): String = "Background_image(thumbnails=" + thumbnails + ", background_position=" + backgroundPosition + ")"
}
