/*
 * Builds the pill bar view item for the library filters. Each FilterType becomes a PillBarItem
 * with a fixed identifier and a display title, read from string resources or from
 * LibraryCollection and LibraryFilter titles. The items are then ordered by FilterOrderComparator,
 * which is given each name's position in filteringOptions, and the selected options are copied
 * into items of their own.
 */
package app.mapping6

import app.content.target.LibraryCollection
import app.content.target.LibraryFilter
import app.filter2.FilterOrderComparator
import app.mapper.Mapper
import app.resources2.ResourceReader
import org.quasania.android.R
import ui.pillbar.FilterType
import ui.pillbar.PillBarItem
import ui.pillbar.PillBarViewItem

class FilterViewMapper(
    val stringProvider: ResourceReader,
) : Mapper<Any, Any> {
    override fun map(input: Any): Any {
        // The cast throws ClassCastException for input that is not FilterParams2.
        val params = input as FilterParams2
        val items = params.items
        val selectedFilters = params.selectedFilters
        val filteringOptions = params.filteringOptions

        // Items are collected into a set, so items that compare equal are kept once even if a
        // FilterType repeats.
        val rawItems =
            items.fold(mutableSetOf<PillBarItem>()) { acc, filterType ->
                val value =
                    when (filterType) {
                        FilterType.PRACTICE -> {
                            val filterText = stringProvider.getString2(R.string.practice)
                            PillBarItem("Practice", filterText)
                        }

                        FilterType.THEORY -> {
                            val filterText = stringProvider.getString2(R.string.theory)
                            PillBarItem("Theory", filterText)
                        }

                        FilterType.LIFE -> {
                            val filterText = stringProvider.getString2(R.string.life)
                            PillBarItem("Life", filterText)
                        }

                        FilterType.DAILY -> {
                            val filterText = stringProvider.getString2(R.string.daily)
                            PillBarItem("Daily", filterText)
                        }

                        FilterType.MOMENT -> {
                            val filterText = stringProvider.getString2(R.string.moment)
                            PillBarItem("Moment", filterText)
                        }

                        FilterType.CLIP -> {
                            val filterText = stringProvider.getString2(R.string.my_library_v3_filter_clips)
                            PillBarItem("Clip", filterText)
                        }

                        FilterType.DOWNLOADED -> {
                            val filterText = stringProvider.getString2(R.string.my_library_v3_filter_downloaded)
                            PillBarItem("Downloaded", filterText)
                        }

                        // These three take their titles from LibraryCollection and LibraryFilter
                        // instead of the resource reader.
                        FilterType.SERIES -> PillBarItem("Series", LibraryCollection.Series.title)

                        FilterType.PLAYLIST -> PillBarItem("Playlist", LibraryCollection.Playlist.title)

                        FilterType.CONVERSATION -> PillBarItem("Conversation", LibraryFilter.Conversation.title)
                    }

                acc.add(value)
                acc
            }

        // Maps each option name to its position, for example ["Clip", "Series"] gives Clip=0 and
        // Series=1. If a name repeats, associate keeps the last index.
        val pillBarPriorityIndices =
            filteringOptions
                .withIndex()
                .associate { it.value to it.index }

        val filterIdentifiers =
            rawItems
                .toList()
                .sortedWith(
                    FilterOrderComparator(
                        availableItemsPriority = pillBarPriorityIndices,
                    ),
                )
        return PillBarViewItem(
            providedFilters = filterIdentifiers,
            selectedItems =
                selectedFilters?.items?.map { option ->
                    PillBarItem(option.id, option.title)
                } ?: emptyList(),
        )
    }

    override fun reverseMap(input: Any): Any = throw UnsupportedOperationException("This operation is not supported")
}
