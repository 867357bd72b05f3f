/*
 * Draws the search screen with Jetpack Compose from state held in a LiveData obtained from the
 * view model. SearchScreen picks a layout from that state. A loaded state goes through
 * searchListItem into SearchBar, and renderSearchContent fills the area below the header with one
 * of three bodies: a no-matches panel, a top-searches list or the result list. Most user actions
 * become events passed to viewModel.handleEvent. The filter button instead calls the navigator
 * directly. The offline dialog is composed apart from the main layout, so it can appear over
 * either the loaded or the empty layout.
 */
package app.content7

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import app.button.ButtonStyle
import app.theme.LocalAppColors
import app.dialog.LoadingOverlay
import app.dialog.OfflineDialog
import app.divider.ListDivider
import app.emptystate.EmptyState
import app.filterbutton.FilterButton
import app.focus.KeyboardDismissEffect
import app.focus.RequestFocusEffect
import loading.LoadingIndicator
import app.flow3.Navigator as Navigator3
import app.navigationbutton.BackButton
import app.search3.ClearQueryClicked
import app.search3.ItemClicked
import app.search3.QueryChanged
import app.search3.NavigateToSearchFilter
import app.search3.SearchCleared
import app.search3.SearchInitialized
import app.search3.SearchItem
import app.search3.SearchViewItem
import app.search3.SearchViewModel
import app.search3.SearchViewState
import app.search3.SearchViewStateEmpty
import app.search3.SuggestionClicked
import app.search3.ThreeDotMenuClicked
import app.search3.ViewLoaded
import app.sectiontitle.SectionTitle
import app.theme.LocalDimensions
import app.theme.LocalTypography
import card.items.PackCard
import card.items.TrackCard
import app.ui.card.CardWidth
import app.ui.cardview.PackCardView
import app.ui.cardview.TrackCardView
import app.ui.typography.TitleSize
import org.quasania.android.R

/**
 * Draws a divider and then exactly one body, chosen in the order of the branches below.
 */
@Composable
fun renderSearchContent(
    onTopSearchClick: (String, Int) -> Unit,
    onItemClick: (SearchItem, Int) -> Unit,
    onThreeDotMenuClick: (SearchItem) -> Unit,
    onResetClick: () -> Unit,
    viewItem: SearchViewItem,
) {
    ListDivider(padding = PaddingValues(bottom = LocalDimensions.current.screenPadding))
    when {
        // This branch is tested before suggestions, so it wins even when isSuggestionsVisible is
        // true. For example, query "abc" with no results and isLoading false shows the empty
        // panel. While isLoading is true, the same input falls through to the suggestions or to an
        // empty result list, with SearchBar's loading indicator over it.
        !viewItem.query.isBlank() && viewItem.results.isEmpty() && !viewItem.isLoading -> {
            showNoMatchesState(
                onResetClick
            )
        }

        viewItem.isSuggestionsVisible -> {
            topSearches(onTopSearchClick, viewItem.suggestions)
        }

        else -> {
            searchItemRow(onItemClick, onThreeDotMenuClick, viewItem)
        }

    }
}

@Composable
fun showNoMatchesState(onReset: () -> Unit) {
    // The action button calls onReset, which searchListItem supplies as the clear-query callback.
    // Pressing it therefore behaves like the clear button in the header.
    EmptyState(
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.screenPadding)
            .padding(top = LocalDimensions.current.screenPadding),
        title = stringResource(R.string.no_matches_found_title),
        titleStyle = LocalTypography.current.headline,
        contentPadding = PaddingValues(bottom = LocalDimensions.current.itemSpacing),
        backgroundColor = LocalAppColors.current.emptyStateBackground,
        description = stringResource(R.string.no_matches_found_description),
        actionText = stringResource(R.string.no_matches_found_action),
        actionTestTag = "search.resetButton",
        onActionClick = onReset,
        buttonStyle = ButtonStyle.Core,
    )
}

/**
 * Stacks the header and the caller's content in a column. A Box lets the loading indicator sit
 * centred over both of them.
 */
@Composable
fun SearchBar(
    query: String,
    isLoading: Boolean,
    isKeyboardVisible: Boolean,
    onBackClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    filterButtonText: String,
    filterButtonContentDescription: String = "",
    onFilterClick: () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // Remembered so the same requester survives recomposition. It is shared with the text field in
    // SearchHeader, with RequestFocusEffect, and with the search key action, which frees focus.
    val focusRequester = remember { FocusRequester() }
    Box {
        Column(
            modifier = Modifier
                .background(LocalAppColors.current.headerBackground, RectangleShape)
                .statusBarsPadding()
                .fillMaxWidth()
                .padding(top = LocalDimensions.current.screenPadding)
        ) {
            SearchHeader(
                onBackClick,
                onQueryChange,
                onClearQuery,
                query,
                focusRequester,
                filterButtonText,
                filterButtonContentDescription,
                onFilterClick,
            )
            Spacer(Modifier.height(LocalDimensions.current.sectionSpacing))
            content()
        }
        // The indicator is a later child of the Box, so it draws over the column.
        if (isLoading) {
            LoadingIndicator(
                modifier = Modifier
                    .size(LocalDimensions.current.loaderSize)
                    .align(Alignment.Center)
            )
        }
    }
    // Focus is requested only while the state asks for the keyboard, with a 250 ms delay passed to
    // the effect. When isKeyboardVisible is false, no request is made.
    if (isKeyboardVisible) {
        RequestFocusEffect(focusRequester = focusRequester, delayMillis = 250L)
    }
    KeyboardDismissEffect()
}

/**
 * Builds the bar shown for the empty state. It has a blank query and a permanent loading
 * indicator, never requests focus, has no filter text and no content. Because the filter click
 * keeps SearchBar's default, that button does nothing here.
 */
@Composable
fun searchBarWithQuery(onBackClick: () -> Unit, onQueryChange: (String) -> Unit, onClearQuery: () -> Unit) {
    SearchBar(
        query = "",
        isLoading = true,
        isKeyboardVisible = false,
        onBackClick = onBackClick,
        onQueryChange = onQueryChange,
        onClearQuery = onClearQuery,
        filterButtonText = "",
        content = {}
    )
}

/**
 * Wraps one result in a column that always ends with a divider.
 */
@Composable
fun SearchResultItem(
    item: SearchItem,
    onItemClick: (SearchItem) -> Unit,
    onThreeDotMenuClick: (SearchItem) -> Unit,
) {
    // Built from the card's title and set on the whole column, so accessibility services read this
    // text for the row.
    val description = stringResource(R.string.content_description_search_result, item.listItemCardViewItem.title)
    Column(
        modifier = Modifier.semantics { contentDescription = description }
    ) {
        // Chooses the renderer from the card's type. Pack cards always use adaptive width, while
        // track cards take their width from the card. A track's progress text is passed only when
        // isDurationVisible is true; otherwise it is null.
        when (val card = item.listItemCardViewItem) {
            is PackCard -> {
                PackCardView(
                    width = CardWidth.Adaptive,
                    overline = card.overline,
                    title = card.title,
                    subtitle = card.subtitle,
                    description = card.description,
                    metadataText = card.packMetadataText,
                    isThreeDotMenuVisible = card.isThreeDotMenuVisible,
                    isHighlighted = card.isHighlighted,
                    onClick = { onItemClick(item) },
                    onMenuClick = { onThreeDotMenuClick(item) },
                )
            }

            is TrackCard -> {
                TrackCardView(
                    width = card.cardWidth,
                    overline = card.overline,
                    title = card.title,
                    subtitle = card.subtitle,
                    description = card.description,
                    progressText = card.progressText.takeIf { card.isDurationVisible },
                    isThreeDotMenuVisible = card.isThreeDotMenuVisible,
                    isHighlighted = card.isHighlighted,
                    onClick = { onItemClick(item) },
                    onMenuClick = { onThreeDotMenuClick(item) },
                )
            }

            // Section headers are drawn as their title.
            else -> if (item is app.search3.SectionHeader) {
                // Reached only when the card is neither a pack nor a track. A section header draws
                // its title marked as a heading. Any other item draws nothing but still gets the
                // divider below.
                SectionTitle(Modifier.semantics { heading() }, item.title, uppercase = false, size = TitleSize.Medium)
            }
        }
        ListDivider()
    }
}

/**
 * Shows the results in a lazy list that resets its scroll when the filter changes and hides the
 * keyboard while the user scrolls.
 */
@Composable
fun searchItemRow(
    onItemClick: (SearchItem, Int) -> Unit,
    onThreeDotMenuClick: (SearchItem) -> Unit,
    viewItem: SearchViewItem,
) {
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The remembered value is recomputed only when the hash of all filter options changes. This
    // makes filterHash the restart key for the effect below.
    val filterHash = remember(viewItem.searchFilter.getAllFilterOptions().hashCode()) {
        viewItem.searchFilter.getAllFilterOptions().hashCode()
    }
    // Runs on first composition and again on every filter change, so a new filter always starts
    // the list at the top.
    LaunchedEffect(filterHash) {
        listState.scrollToItem(0)
    }
    // Keyed on the list state, so one collector lives as long as this list does. snapshotFlow
    // emits each time scrolling starts or stops, and only the start hides the keyboard. If there
    // is no keyboard controller, nothing happens.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) keyboardController?.hide()
        }
    }
    LazyColumn(
        modifier = Modifier.padding(horizontal = 0.dp),
        state = listState
    ) {
        // The index counts every entry of results, section headers included, and is passed along
        // with the item to onItemClick.
        itemsIndexed(viewItem.results) { index, result ->
            SearchResultItem(result, { onItemClick(it, index) }, onThreeDotMenuClick)
        }
    }
}

@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    navigator: Navigator3,
) {
    // The view model's events (SearchPresenter's), as the screen's callbacks.
    val onBackClick = { viewModel.handleEvent(SearchCleared) }
    val onQueryChange = { query: String -> viewModel.handleEvent(QueryChanged(query)) }
    val onClearQuery = { viewModel.handleEvent(ClearQueryClicked) }
    // Keyed remember calls attachNavigator once per view model and navigator pair, not on every
    // recomposition. The state is null until the LiveData holds a value, and a null state falls
    // into the empty else branch.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // For a loaded state, item and suggestion callbacks reorder their arguments so the position
    // comes first in the event. States that are neither loaded nor empty draw nothing here.
    when (state) {
        is ViewLoaded -> {
            searchListItem(
                onBackClick = onBackClick,
                onQueryChange = onQueryChange,
                onClearQuery = onClearQuery,
                onItemClick = { item, position -> viewModel.handleEvent(ItemClicked(position, item)) },
                onThreeDotMenuClick = { item -> viewModel.handleEvent(ThreeDotMenuClicked(item)) },
                onTopSearchClick = { suggestion, position -> viewModel.handleEvent(SuggestionClicked(position, suggestion)) },
                onFilterClick = { navigator.navigate(NavigateToSearchFilter) },
                viewItem = (state as ViewLoaded).viewItem
            )
        }

        is SearchViewStateEmpty -> {
            searchBarWithQuery(
                onBackClick = onBackClick,
                onQueryChange = onQueryChange,
                onClearQuery = onClearQuery
            )
        }

        else -> {
        }
    }

    // The safe cast makes a null or unrelated state count as false. Dismissing the dialog sends
    // SearchInitialized rather than only hiding it.
    if ((state as? SearchViewState)?.isOfflineAlertVisible == true) {
        OfflineDialog(
            title = stringResource(R.string.search_offline_title),
            message = stringResource(R.string.search_continue_offline_message),
            onDismiss = { viewModel.handleEvent(SearchInitialized) }
        )
    }
}

/**
 * Shows a heading and then each suggestion as clickable text. A click reports the suggestion and
 * its index. The default click handler does nothing.
 */
@Composable
fun topSearches(onTopSearchClick: (String, Int) -> Unit = { _, _ -> }, topSearches: List<String>) {
    val listState = rememberLazyListState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val title = stringResource(id = R.string.top_searches)
    val topPadding = LocalDimensions.current.sectionSpacing
    SectionTitle(
        modifier = Modifier
            .padding(top = topPadding)
            .testTag("search.title")
            .semantics(mergeDescendants = false) { heading() },
        text = title,
        uppercase = false,
        size = TitleSize.Medium,
    )
    // Same keyboard-hiding collector as the result list, tied to this list's own state.
    LaunchedEffect(listState) {
        snapshotFlow { listState.isScrollInProgress }.collect { scrolling ->
            if (scrolling) keyboardController?.hide()
        }
    }
    LazyColumn(state = listState) {
        itemsIndexed(topSearches) { index, topSearch ->
            Text(
                text = topSearch,
                modifier = Modifier.clickable { onTopSearchClick(topSearch, index) }
            )
        }
    }
}

/**
 * Lays out the back button, the query field and the filter button in one row.
 */
@Composable
fun SearchHeader(
    onBackClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    query: String,
    focusRequester: FocusRequester,
    filterButtonText: String,
    filterButtonContentDescription: String,
    onFilterClick: () -> Unit,
) {
    // Keyed on query, so each new query from the state replaces the local field and puts the
    // cursor at the end. For "cat", the cursor lands at 3. Between such changes, local edits keep
    // their own cursor and selection.
    var textFieldValue by remember(query) { mutableStateOf(TextFieldValue(query, TextRange(query.length))) }
    val keyboardController = LocalSoftwareKeyboardController.current
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        BackButton(
            modifier = Modifier
                .padding(
                    start = LocalDimensions.current.screenPadding,
                    end = LocalDimensions.current.iconPadding
                )
                .testTag("searchHeader.backButton"),
            onClick = onBackClick
        )
        SearchTextField(
            Modifier.weight(1f),
            Modifier
                .fillMaxWidth(1f)
                .focusRequester(focusRequester)
                .testTag("searchHeader.searchBarInput"),
            textFieldValue,
            stringResource(R.string.search_input_placeholder),
            {
                // The full value is stored locally first so the selection is kept. Only the text
                // is reported upward.
                textFieldValue = it
                onQueryChange(it.text)
            },
            {
                onClearQuery()
                // Clearing reports through onClearQuery and empties the field locally.
                // onQueryChange is not called for this.
                textFieldValue = TextFieldValue("")
            },
            false,
            null,
            null,
            KeyboardActions(onSearch = {
                keyboardController?.hide()
                focusRequester.freeFocus()
            }),
            null,
            0f,
            "searchHeader.clearButton",
        )
        Spacer(Modifier.size(LocalDimensions.current.itemSpacing))
        // The filter button is recreated whenever its description changes
        key(filterButtonContentDescription) {
            // Shows the filter icon with the given text and description. Clicks are forwarded to
            // onFilterClick.
            FilterButton(
                filterButtonContentDescription,
                filterButtonText,
                "searchHeader.filterButton",
                onFilterClick,
                painterResource(R.drawable.ic_filter),
                null,
                false,
            )
        }
        Spacer(Modifier.size(LocalDimensions.current.screenPadding))
    }
}

/**
 * Connects a loaded view item to SearchBar, draws the content body inside it, and adds the overlay
 * and the result-count announcement.
 */
@Composable
fun searchListItem(
    onBackClick: () -> Unit,
    onQueryChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    onTopSearchClick: (String, Int) -> Unit,
    onItemClick: (SearchItem, Int) -> Unit,
    onThreeDotMenuClick: (SearchItem) -> Unit,
    onFilterClick: () -> Unit,
    viewItem: SearchViewItem,
) {
    // Remembered without a key, so it starts empty and changes only when the user types through
    // onQueryChanged. Clear and back do not reset it.
    val currentQuery = remember { mutableStateOf("") }
    val onQueryChanged: (String) -> Unit = { query ->
        currentQuery.value = query
        onQueryChange(query)
    }

    SearchBar(
        query = viewItem.query,
        isLoading = viewItem.isLoading,
        isKeyboardVisible = viewItem.isKeyboardVisible,
        onBackClick = onBackClick,
        onQueryChange = onQueryChanged,
        onClearQuery = onClearQuery,
        filterButtonText = viewItem.searchFilter.filterButtonText.orEmpty(),
        filterButtonContentDescription = viewItem.searchFilter.filterButtonContentDescription,
        onFilterClick = onFilterClick,
    ) {
        renderSearchContent(onTopSearchClick, onItemClick, onThreeDotMenuClick, onClearQuery, viewItem)
    }

    // Composed after SearchBar, so the overlay draws on top of it.
    if (viewItem.isOverlayVisible) {
        LoadingOverlay()
    }

    val view = LocalView.current
    // Restarts when the typed query or the results list changes. No announcement is made until the
    // user has typed in this composition and the state's query is also non-blank. The spoken text
    // is the count of entries, so 12 results, headers included, are announced as "12".
    LaunchedEffect(currentQuery.value, viewItem.results) {
        if (currentQuery.value.isNotBlank() && viewItem.query.isNotBlank()) {
            view.announceForAccessibility(viewItem.results.size.toString())
        }
    }
}
