/*
 * Builds an Epoxy list of playback speeds with one marked as selected. The two-argument setData
 * stores the options and the selection, then triggers a rebuild. The rebuild reads those stored
 * fields rather than its data parameter.
 */
package org.quasania.android.main.player.playbackspeed

import com.airbnb.epoxy.TypedEpoxyController

class PlaybackSpeedListController : TypedEpoxyController<List<PlaybackSpeed>>() {

  var onItemSelected: ((PlaybackSpeed) -> Unit)? = null
  private var selectedOption: PlaybackSpeed? = null
  private var options: List<PlaybackSpeed>? = null

  fun setData(
    playbackSpeedOptions: List<PlaybackSpeed>,
    selectedOption: PlaybackSpeed,
  ) {
    this.selectedOption = selectedOption
    options = playbackSpeedOptions
    setData(playbackSpeedOptions)
  }

  override fun buildModels(data: List<PlaybackSpeed>?) {
    options?.forEach { option ->
      playbackSpeedItem {
        id(option.name)
        item(option)
        // Selection is matched by name, not by object identity.
        selected(option.name == selectedOption?.name)
        // The clicked option is looked up by adapter position in the stored list; an out-of-range
        // position is ignored.
        clickListener { _, _, _, position ->
          options?.getOrNull(position)?.let { onItemSelected?.invoke(it) }
        }
      }
    }
  }
}
