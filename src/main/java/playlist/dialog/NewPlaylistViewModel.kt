package playlist.dialog

import app.mapper.Mapper
import app.flow3.BaseViewModel
import app.flow3.EventProcessor

/**
 * All event handling is delegated to NewPlaylistEventProcessor; the injected domainMapper is not
 * read here.
 */
class NewPlaylistViewModel(
    private val eventProcessor: NewPlaylistEventProcessor,
    private val domainMapper: Mapper<Unit, NewPlaylistViewItem>,
) : BaseViewModel<ViewLoaded, CollectionItem>() {

    override fun processor(): EventProcessor<ViewLoaded, CollectionItem> = eventProcessor
}
