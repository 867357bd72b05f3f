/*
 * Supplies BaseStore with the playlist event processor, and keeps the use case and the domain
 * mapper that PlaylistEventRouter reads through this store.
 */
package app.dalrozo

import eventprocessor.PlaylistEventProcessor
import mapper.PlaylistDomainMapper
import store.BaseStore
import app.flow3.EventProcessor
import usecase.GetPlaylistByIdUseCase

class PlaylistSheetStore(
    @JvmField val eventProcessor: PlaylistEventProcessor,
    @JvmField val getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
    @JvmField val domainMapper: PlaylistDomainMapper,
) : BaseStore() {

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }
}
