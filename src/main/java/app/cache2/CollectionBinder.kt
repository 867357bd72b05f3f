/*
 * Builds the collections stream from the DAO's collections and collection items, joins it with the
 * cached packs, packs with authors and playlists, and stores the result in the cache under
 * CollectionsKey. The two constructors pick the path: a MeditationCache gives the flow-based path
 * (selector 0), and a Tagged store gives the Rx path (selector 1). Each constructor sets every
 * field before it calls reset(), because reset reads them. Calling reset again through Resettable
 * rebuilds the pipeline and overwrites the CollectionsKey entry.
 */
package app.cache2

import app.actions.CaseFunction
import app.adapters.FunctionWrapper
import app.cache.query.ExperimentDataSource
import app.cache.query.QueryFlow
import app.cache.query.QueryMapper
import app.course.download.DefinitionFactory
import app.zenmetro.AllPacksKey
import app.zenmetro.AllPacksWithAuthorsKey
import app.zenmetro.AllPlaylistsKey
import app.zenmetro.CollectionsKey
import app.zenmetro.MeditationCache
import app.zenmetro.MeditationStore
import app.zenmetro.Tagged
import app.flow.FlowSource
import app.flow.FlowTransform
import app.cache.query.IndexedFlow
import app.lifecycle.Resettable
import app.mapper.EntityMapper2
import app.playback.session.ArgAdapter
import app.search.DispatchLambda

class CollectionBinder : Resettable {

	// 0: cache backed by coroutine flows, 1: cache backed by Rx streams
	val selector: Int
	val collectionDao: ExperimentDataSource
	/**
	 * Typed as Any because its real type depends on which constructor ran; reset casts it
	 * according to selector, so selector and dbCache must always be set together.
	 */
	val dbCache: Any
	val entityMapper: EntityMapper2

	constructor(collectionDao: ExperimentDataSource, dbCache: MeditationCache, entityMapper: EntityMapper2) {
		selector = 0
		this.collectionDao = collectionDao
		this.dbCache = dbCache
		this.entityMapper = entityMapper
		// Must stay last: reset reads collectionDao, dbCache and entityMapper, so calling it
		// earlier would read fields that are not yet set.
		reset()
	}

	constructor(collectionDao: ExperimentDataSource, dbCache: Tagged, entityMapper: EntityMapper2) {
		selector = 1
		this.collectionDao = collectionDao
		this.dbCache = dbCache
		this.entityMapper = entityMapper
		reset()
	}

	override fun reset() {
		when (selector) {
			0 -> {
				// Only the first constructor sets selector 0, so this cast matches the
				// MeditationCache it received.
				val cache = dbCache as MeditationCache
				val collections = collectionDao.observeCollections()
				val collectionItems = collectionDao.observeCollectionItems()
				val mappedItems = QueryFlow(collectionItems, 0)
				val transform = FlowTransform(3, 2, null)
				// Collection rows are combined with the already-mapped item rows, so the stored
				// stream updates when either table changes.
				val combined = u00.m.n(CombinedFlow(collections, mappedItems, transform, 5))
				val collectionsSource = FlowSource(combined, this, 6)
				val packs = IndexedFlow(cache.cacheGet(AllPacksKey), 1)
				val packsWithAuthors = IndexedFlow(cache.cacheGet(AllPacksWithAuthorsKey), 2)
				val playlists = IndexedFlow(cache.cacheGet(AllPlaylistsKey), 3)
				val combiner = CollectionsCombiner(this, null)
				// The entry replaces any previous value under CollectionsKey; the array order sets
				// the order in which the four sources are handed to the combiner.
				cache.cacheSet(
					CollectionsKey,
					u00.v0_2(arrayOf(collectionsSource, packs, packsWithAuthors, playlists), combiner)
				)
			}

			else -> {
				val store = dbCache as Tagged
				val collections = collectionDao.collectionsFlowable()
				val collectionItems = collectionDao.collectionItemsFlowable()
				val itemsMapper = QueryMapper(7)
				val mappedItems = collectionItems.map(FunctionWrapper(itemsMapper, 11))
				val joinFactory = DefinitionFactory(7, 0.toByte())
				// combineLatest emits nothing until both collections and mapped items have emitted
				// at least once. After that, it emits on every change from either side.
				val distinctCollections = io.reactivex.rxjava3.core.Flowable.combineLatest(collections, mappedItems, FunctionWrapper(joinFactory, 12)).r()
				val dispatch = DispatchLambda(8, this)
				val mappedCollections = distinctCollections.map(SelectorFunction(dispatch, 13))
				// The Tagged store passed to the second constructor must also be a
				// MeditationStore, or this cast throws ClassCastException.
				val meditationStore = store as MeditationStore
				// Each cached stream is filtered before the join, so a rejected value never
				// reaches the combiner.
				val packs = meditationStore.cacheGet(AllPacksKey).filter(SelectorFunction(CaseFunction(24), 9))
				val packsWithAuthors = meditationStore.cacheGet(AllPacksWithAuthorsKey).filter(SelectorFunction(CaseFunction(25), 10))
				val playlists = meditationStore.cacheGet(AllPlaylistsKey).filter(SelectorFunction(CaseFunction(26), 11))
				val argAdapter = ArgAdapter(3, this)
				val combined = fw.g_2.g(mappedCollections, packs, packsWithAuthors, playlists, SelectorFunction(argAdapter, 12))
				// Overwrites the CollectionsKey entry with the four-way combined Flowable.
				meditationStore.cacheSet(CollectionsKey, combined)
			}
		}
	}
}
