/*
 * Derives the filter pills for a library screen. It scans every item for the filter types that
 * item implies, adds the names of all LibraryCollection entries, and lets the injected mapper
 * build the PillBarViewItem.
 */
package app.filters

import app.downloads.DownloadState
import app.mapper.Mapper
import ui.pillbar.PillBarViewItem

class FilterPillMapper(private val pillBarItemTypeDomainMapper: Mapper<app.mapping6.FilterParams2, PillBarViewItem>) : Mapper<SearchParams, PillBarViewItem> {
    override fun map(model: SearchParams): PillBarViewItem {
        val libraryItems = model.items
        val selectedFilters = model.selectedFilters

        // A LinkedHashSet drops repeats and keeps the types in order of first appearance.
        val filterTypeSet = LinkedHashSet<ui.pillbar.FilterType>()

        libraryItems.forEach { item ->
            when (item.seriesType) {
                app.content.target.SeriesType.COLLECTION -> {
                    filterTypeSet.add(ui.pillbar.FilterType.Playlist)
                    // This checks the whole list rather than just this item, so one downloaded
                    // item anywhere adds Downloaded as soon as any COLLECTION item is seen.
                    if (libraryItems.any { it.isDownloaded }) {
                        filterTypeSet.add(ui.pillbar.FilterType.Downloaded)
                    }
                }
                app.content.target.SeriesType.SERIES -> filterTypeSet.add(ui.pillbar.FilterType.Series)
                app.content.target.SeriesType.BOTH -> filterTypeSet.add(ui.pillbar.FilterType.Playlist)
            }
            // For example, a SERIES item followed by a COLLECTION item with isDownloaded true
            // yields Series, Playlist, Downloaded, while an empty list yields no types at all.
            if (item.downloadState in listOf(DownloadState.Downloaded, DownloadState.PartiallyDownloaded)) {
                filterTypeSet.add(ui.pillbar.FilterType.Downloaded)
            }
        }
        val filterTypes = filterTypeSet.toList()
        val collectionNames = app.content.target.LibraryCollection.entries.map { it.name }
        val filterParams = app.mapping6.FilterParams2(filterTypes, selectedFilters, collectionNames)
        // A null result from the inner mapper falls back to an empty PillBarViewItem.
        return pillBarItemTypeDomainMapper.map(filterParams) ?: PillBarViewItem(emptyList(), emptyList())
    }

    override fun reverseMap(viewModel: PillBarViewItem): SearchParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
