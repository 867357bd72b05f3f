/*
 * Flow collector that transforms each upstream value and re-emits it to source, with caseIndex
 * picking the transform. Case 0 joins history details, playlist duration and an enabled flag with
 * the captured selection, player state and paged items, and produces a PlaybackHistoryMapped. Any
 * other index serializes the value with Ktor's kotlinx serialization extension. The untyped
 * constructor fields are cast differently per case, so each index needs arguments of the matching
 * types.
 */
package app.navigation3

import app.cache.koin.PagedItems
import app.course.details.PlayerModeState
import app.filter2.FilterType
import app.filter2.SelectedFilterOptions
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationExtension
import io.ktor.util.reflect.TypeInfo
import java.nio.charset.Charset
import kotlinx.coroutines.flow.FlowCollector
import playback.history.PlaybackHistoryDetails

class PlaybackHistoryFlow(
    val source: FlowCollector<Any?>,
    val selection: Any?,
    val viewModel: Any?,
    val playerState: Any?,
    val context: Any?,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val owner = viewModel as PlaybackHistoryViewModel
                // The value must be a Triple in this order: history details, playlist duration,
                // enabled flag.
                val (history, playlistDuration, isEnabled) = value as Triple<PlaybackHistoryDetails, Long, Boolean>
                val selectedFilters = selection as SelectedFilterOptions?
                // The first selected option is matched to a filter type by its enum name.
                val filterType = selectedFilters?.options?.firstOrNull()?.let { option ->
                    FilterType.entries.firstOrNull { it.name == option.id }
                }
                if (history.count > 0) {
                    // Items exist but every statistic is zero: the current filter selection is cleared.
                    if (history.statistics.isZero()) {
                        owner.filteringOptionManager.clearSelection()
                    }
                }
                // Only playlistDuration is replaced in the copy; without a trackPlaybackState,
                // null goes to the mapper.
                val newState = (playerState as PlayerModeState).trackPlaybackState?.copy(playlistDuration = playlistDuration)
                // count comes straight from history, and selectedFilterType stays null when no
                // selection exists or no FilterType name matches.
                source.emit(
                    PlaybackHistoryMapped(
                        mapped = owner.domainMapper.map(
                            PlaybackHistoryItem(
                                history,
                                context as PagedItems,
                                selection as SelectedFilterOptions?,
                                newState,
                                isEnabled,
                            )
                        ),
                        count = history.count,
                        selectedFilterType = filterType,
                    )
                )
            }
            else -> {
                // Here selection, viewModel and playerState are reused as content type, charset
                // and type info, and context is the value passed to serialize.
                val content = (value as KotlinxSerializationExtension).serialize(
                    selection as ContentType,
                    viewModel as Charset,
                    playerState as TypeInfo,
                    context,
                )
                source.emit(content)
            }
        }
    }
}
