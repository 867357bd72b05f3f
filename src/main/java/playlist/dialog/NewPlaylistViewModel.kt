package playlist.dialog

import app.mapper.Mapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor

/**
 * All event handling is delegated to NewPlaylistEventProcessor; the screen seeds its first state
 * with [viewItemMapper].
 */
class NewPlaylistViewModel(
    private val eventProcessor: NewPlaylistEventProcessor,
    val viewItemMapper: Mapper<Unit, NewPlaylistViewItem>,
) : BaseViewModel() {

    override fun getEventProcessor(): EventProcessor = eventProcessor

    fun onSaveClicked(name: String, description: String) = handleEvent(Save(name, description))

    fun onDismissClicked() = handleEvent(Close)
}
