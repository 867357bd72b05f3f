package app.pinned

import app.content.kind.PackKind
import app.content.kind.PinnedItem
import app.content.kind.PlaylistKind
import app.content.kind.ProgramKind
import curated.CuratedItemsMapper
import io.reactivex.rxjava3.core.Flowable
import sorting.IndexedComparator

class PinnedSectionsMapper(@JvmField val source: PinnedItemsLoadUseCase, @JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Boolean
                // The Boolean only acts as a trigger; its value is ignored.
                return source.userPinnedItemsRepository.observePinnedItems()
            }
            else -> {
                val pinnedItems = p1 as List<PinnedItem>
                // Sorting happens before the split, so each kind's ids keep the sorted relative
                // order.
                val sortedItems = pinnedItems.sortedWith(IndexedComparator(27))

                // Each kind is only queried when there are ids for it.
                val packIds = sortedItems
                    .filter { item -> item.type.equals(PackKind.PACK) }
                    .map { p -> p.id }
                val packsFetcher = when {
                    // An empty kind gets a single empty list so that combineLatest still emits; a
                    // repository query on no ids is never made.
                    packIds.isEmpty() -> Flowable.just(emptyList<Nothing>())
                    else -> source.contentRepository.observePacksByIds(packIds)
                }

                val playlistIds = sortedItems
                    .filter { item -> item.type.equals(PlaylistKind.PLAYLIST) }
                    .map { p -> p.id }
                val playlistsFetcher = when {
                    playlistIds.isEmpty() -> Flowable.just(emptyList<Nothing>())
                    else -> source.playlistRepository.observeModelsByIds(playlistIds)
                }

                val programIds = sortedItems
                    .filter { item -> item.type.equals(ProgramKind.PROGRAM) }
                    .map { p -> p.id }
                val programsFetcher = when {
                    programIds.isEmpty() -> Flowable.just(emptyList<Nothing>())
                    else -> source.programRepository.observeProgramsByIds(programIds)
                }

                // combineLatest keeps the latest emission of each source, so later updates from
                // any kind still propagate after the fixed empty stream has emitted.
                return Flowable.combineLatest(
                    packsFetcher, playlistsFetcher, programsFetcher,
                    ThreeListFactory
                )
                    .map(
                        CuratedItemsMapper(sortedItems, 14)
                            as (Triple<List<*>, List<*>, List<*>>) -> List<CuratedItemModelDomain>
                    )
            }
        }
    }
}
