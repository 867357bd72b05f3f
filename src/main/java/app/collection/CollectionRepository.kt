/*
 * Builds a stream for one collection id. It picks a source from the binder's mode, observes the
 * collections key there, narrows the result to the requested collection and maps each emitted
 * entity to a domain model. The binder's dbCache must be the type that matches its mode, or the
 * cast fails.
 */
package app.collection

import app.cache2.CollectionBinder
import app.cache2.KeyedFlowMapper
import app.cache2.MultiFunctionAdapter
import app.collectionmodels.CollectionModel
import app.zenmetro.CollectionsKey
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.mapping5.DataMapper
import app.startup.tasks.FunctionWrapper
import executors.FlowableConverter
import streams.MappedFlowable

class CollectionRepository(dataStore: CollectionBinder, mapper: DataMapper<CollectionModel, CollectionDataModel>) {

    private val dataStore = dataStore
    private val mapper = mapper

    fun load(id: String) = MappedFlowable(
        // The data store variant is selected by its mode
        when (dataStore.mode) {
            // Mode 0 selects the embedded cache, and any other value selects the external store.
            0 -> {
                val embeddedDS = dataStore.dbCache as MeditationCache
                val query = embeddedDS.observeKey(CollectionsKey)
                FlowableConverter.toFlowable(MultiFunctionAdapter(query, id, 0))
            }
            else -> {
                val externalDS = dataStore.dbCache as MeditationStore
                // The first call throws NoSuchElementException when no collection in the list has
                // the requested id.
                MappedFlowable(
                    externalDS.observeKey(CollectionsKey),
                    // Picks the collection with the requested id
                    KeyedFlowMapper({ collections: List<CollectionDataModel> -> collections.first { it.id == id } }, 8),
                    0,
                )
            }
        },
        FunctionWrapper({ entity: CollectionDataModel -> mapper.toDomainModel(entity) }, 1),
        0,
    )
}
