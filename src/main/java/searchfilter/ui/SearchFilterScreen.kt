/*
 * Shows a filter sheet that edits a local draft of picks, started from ExploreTracker's
 * selectedFilters. Chips and the reset button change only the draft. Apply pushes the draft to the
 * tracker through updateFilters and then calls onClose. Closing any other way leaves the tracker's
 * filters as they were. The chips come from searchFilterOptions, split into one row for each of
 * three SearchFilterType values.
 */
package searchfilter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.search.ContentCategory
import app.search.DurationBucket
import app.search.SessionType
import app.search4.ExploreTracker
import app.search4.SearchFilter
import app.search4.SearchFilterType
import app.theme.AppTheme
import app.ui.typography.TypographyProvider
import org.koin.compose.koinInject
import org.quasania.android.R

/**
 * The search filter sheet (SearchFilterDialog): the search index's format, length and type facets
 * (ContentCategory, DurationBucket and SessionType, as SearchRepository sends them), each checked
 * while picked. Apply hands the picks to the search's ExploreTracker, whose search screen searches
 * again under them, and closes the sheet; reset clears the picks.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchFilterScreen(onClose: () -> Unit) {
    val searchManager = koinInject<ExploreTracker>()
    // Remembered without a key, so the tracker's filters are read once when the sheet is first
    // composed and later changes there don't reach the draft.
    var picked by remember { mutableStateOf(searchManager.state.selectedFilters) }
    TypographyProvider.Provide {
        Column(
            modifier = Modifier.fillMaxWidth().background(AppTheme.colors.background).padding(AppTheme.dimensions.contentSpacing),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.search_filter),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body,
                )
                // Clears the draft only; the tracker sees nothing until Apply. Disabled when
                // nothing is picked.
                TextButton(
                    onClick = { picked = emptyList() },
                    enabled = picked.isNotEmpty(),
                    modifier = Modifier.testTag("searchDrawerHeader.resetButton"),
                ) { Text(stringResource(R.string.search_filter_reset)) }
            }
            // Rows follow this fixed order; a filter whose type isn't one of these three gets no
            // chip.
            listOf(SearchFilterType.ContentFormat, SearchFilterType.ContentLength, SearchFilterType.ContentType).forEach { type ->
                FlowRow(horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.contentSpacing)) {
                    // Each row keeps the order of searchFilterOptions, which follows each enum's
                    // values order.
                    searchFilterOptions.filter { it.type == type }.forEach { option ->
                        FilterChip(
                            selected = option in picked,
                            onClick = { picked = if (option in picked) picked - option else picked + option },
                            label = { Text(option.title) },
                        )
                    }
                }
            }
            // availableFiltersForQuery is read when Apply is tapped, and the tracker is updated
            // before the sheet closes.
            Button(
                onClick = {
                    searchManager.updateFilters(searchFilterOptions, picked, searchManager.state.availableFiltersForQuery, null)
                    onClose()
                },
                modifier = Modifier.fillMaxWidth().testTag("searchFilter.applyButton"),
            ) { Text(stringResource(R.string.search_filter_apply)) }
        }
    }
}

/** Every filter the search index answers: formats, then lengths, then session types. */
private val searchFilterOptions: List<SearchFilter> =
    ContentCategory.values().map { SearchFilter(it.id, it.title, SearchFilterType.ContentFormat) } +
        DurationBucket.values().map { SearchFilter(it.id, it.title, SearchFilterType.ContentLength) } +
        SessionType.values().map { SearchFilter(it.id, it.title, SearchFilterType.ContentType) }
