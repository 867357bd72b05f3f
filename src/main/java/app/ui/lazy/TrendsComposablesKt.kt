/*
 * Builds the Trends screen in Compose. showTrendsScreen collects a nullable state from
 * TrendsViewModel through a remembered TrendsStateMapper. It hands that same value to
 * showTrendsContent, which draws the section list or an empty state, and to showSheetContent,
 * which shows the customize bottom sheet when the state asks for it. The section list is a
 * LazyColumn of rows holding one or two sections, and showViewItemRow gives side-by-side cards
 * equal heights. Every click and toggle goes to the view model as an event; nothing here changes
 * the state directly.
 */
package app.ui.lazy

import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.Palettes
import app.theme.getColors
import app.ui.actions.ButtonWithText
import app.ui.card.CardComposables
import app.ui.card.ContentKindMapping
import app.ui.card.ListItem
import app.ui.components.HorizontalDivider
import app.ui.scroll.ScrollToTopEffect
import app.ui.sheet.ModalSheet
import app.theme.LocalDimensions
import app.theme.LocalTypography
import app.ui.typography.getDimens
import app.ui.typography.getTypography
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import profile.trends.CalendarWeekSection
import profile.trends.CategoriesSection
import profile.trends.EmptyTrendsState
import app.util5.ItemType
import app.util5.ListAdapter
import profile.trends.LoadedTrendsState
import profile.trends.TeachersCirclesSection
import profile.trends.TotalActivitySection
import profile.trends.TrendToggleViewItem
import profile.trends.TrendsStateMapper
import profile.trends.TrendsViewItem
import profile.trends.TrendsViewModel
import profile.trends.cards.TeachersCirclesCard
import profile.trends.cards.TotalActivityCard

/**
 * The following composables are for Trends screen UI elements and lists
 */
internal val HeaderLambda: @Composable () -> Unit = {
    showCustomizeTitle()
}

/**
 * Bottom padding of the customize sheet, handed to ModalSheet by showItemList.
 */
internal val FooterLambda: @Composable () -> Unit = {
    Spacer(Modifier.height(LocalDimensions.current.proportionalLargeSpace))
}

/**
 * Draws the sheet's toggle rows inside one rounded, bordered surface. A tap on the row and a flip
 * of its switch both report to onEventHandler, so the caller handles a single kind of event.
 */
@Composable
internal fun TrendsContent(
    list: List<TrendToggleViewItem>,
    onEventHandler: (TrendToggleViewItem, Boolean) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalDimensions.current.customScreenMargins)
            .background(
                Palettes.current.surface,
                RoundedCornerShape(LocalDimensions.current.cornerRadius)
            )
            .border(
                LocalDimensions.current.borderWidth,
                Palettes.current.outline,
                RoundedCornerShape(LocalDimensions.current.cornerRadius)
            )
    ) {
        // The first row gets ListItem.Ghost and every later row gets ListItem.Line, so only row 0
        // differs in kind.
        list.forEachIndexed { index, item ->
            val kind = when (index) {
                0 -> ListItem.Ghost
                else -> ListItem.Line
            }
            // A row tap sends the inverse of the current value, while the switch sends the value
            // it reports. For an enabled item, either one calls onEventHandler(item, false).
            CardComposables.ListItemCard(
                modifier = Modifier.testTag(item.testTag),
                onClick = { onEventHandler(item, !item.isEnabled) },
                title = item.title,
                trailingContent = {
                    Switch(
                        checked = item.isEnabled,
                        onCheckedChange = { onEventHandler(item, it) }
                    )
                },
                kind = kind,
                contentType = ContentKindMapping.Medium,
            )
        }
    }
}

/**
 * The sheet state starts as Expanded, so the sheet is fully open on its first frame.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showItemList(
    items: List<TrendToggleViewItem>,
    onToggle: (TrendToggleViewItem, Boolean) -> Unit,
    onDismiss: () -> Unit
) {
    ModalSheet(
        sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded),
        onDismiss = onDismiss,
        header = HeaderLambda,
        footer = FooterLambda,
        content = { TrendsContent(items, onToggle) }
    )
}

/**
 * Shows the customize sheet only when the state is non-null and its showCustomizeSheet flag is
 * set. It keeps the item list as it was when the sheet opened, so dismiss can pass it to the view
 * model.
 */
@Composable
internal fun showSheetContent(state: ListAdapter?, viewModel: TrendsViewModel) {
    // Remembered outside the if-block, so the snapshot survives while the sheet is hidden. It
    // stays an empty list until the effect below first runs.
    val initialItems = remember { mutableStateOf(emptyList<TrendToggleViewItem>()) }
    if (state != null) {
        // This when is used as a value, so it must cover every ListAdapter subtype; those are the
        // two types listed here.
        val showSheet = when (state) {
            is LoadedTrendsState -> state.showCustomizeSheet
            is EmptyTrendsState -> state.showCustomizeSheet
        }
        if (showSheet) {
            // The effect enters composition each time showSheet turns true. It therefore records
            // the items at every opening, before any toggle changes them.
            LaunchedEffect(Unit) {
                initialItems.value = state.customizeItems
            }
            // Toggles change state.customizeItems through the view model, which recomposes this
            // list. onDismiss then passes both the opening snapshot and the latest state.
            showItemList(
                items = state.customizeItems,
                onToggle = { item, isToggle -> viewModel.eventProcessor(item, isToggle) },
                onDismiss = { viewModel.dismiss(initialItems.value, state) }
            )
        }
    }
}

/**
 * Sheet header: the customize title with large vertical padding, followed by a divider.
 */
@Composable
internal fun showCustomizeTitle() {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.profile_trends_customize_title),
            modifier = Modifier.fillMaxWidth().padding(
                start = LocalDimensions.current.customScreenMargins,
                top = LocalDimensions.current.proportionalLargeSpace,
                end = LocalDimensions.current.customScreenMargins,
                bottom = LocalDimensions.current.proportionalLargeSpace
            ),
            color = Palettes.current.colorSlot1,
            style = LocalTypography.current.title1
        )
        HorizontalDivider()
    }
}

/**
 * Picks one card per section type. Only TotalActivitySection receives the interactive flag.
 */
@Composable
internal fun showViewItem(item: ItemType, modifier: Modifier = Modifier, interactive: Boolean = false) {
    when (item) {
        is TotalActivitySection -> TotalActivityCard(interactive)
        is CalendarWeekSection -> com.bumptech.glide.g_2.k()
        is TeachersCirclesSection -> TeachersCirclesCard()
        is CategoriesSection -> com.bumptech.glide.i_2.q()
    }
}

/**
 * A null state, or any other type, falls to the else branch and draws nothing. index becomes the
 * scroll-to-top key of the loaded list.
 */
@Composable
internal fun showTrendsContent(state: ListAdapter?, onViewModel: TrendsViewModel, index: Int) {
    when (state) {
        is LoadedTrendsState ->
            showCustomizeCard(state.viewItem, { onViewModel.onCustomizeClick() }, scrollToTopKey = index)
        is EmptyTrendsState ->
            showEmptyState { onViewModel.onCustomizeClick() }
        else -> { }
    }
}

/**
 * Wrapped in verticalScroll so the image, texts and button can still be reached when the height is
 * too small to fit them.
 */
@Composable
internal fun showEmptyState(onCustomizeClick: () -> Unit) {
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(
                horizontal = getDimens().customScreenMargins,
                vertical = getDimens().customScreenMargins
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(getDimens().customScreenMargins))
        // With no content description, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(R.drawable.profile_empty_state_image),
            contentDescription = null,
            modifier = Modifier.padding(1.dp).width(103.dp).height(140.dp)
        )
        Spacer(Modifier.height(getDimens().mediumSpace))
        Text(
            text = stringResource(R.string.profile_trends_empty_title),
            modifier = Modifier.fillMaxWidth(),
            color = getColors().colorSlot1,
            textAlign = TextAlign.Center,
            style = getTypography().title2
        )
        Spacer(Modifier.height(getDimens().smallSpace))
        Text(
            text = stringResource(R.string.profile_trends_empty_body),
            modifier = Modifier.fillMaxWidth(),
            color = getColors().textSecondary,
            textAlign = TextAlign.Center,
            style = getTypography().body
        )
        Spacer(Modifier.height(getDimens().mediumSpace))
        // Uses the same customize callback as the footer of the loaded list, so both screens open
        // the sheet the same way.
        ButtonWithText(
            text = stringResource(R.string.profile_trends_empty_customize),
            onClick = onCustomizeClick,
            icon = painterResource(R.drawable.ic_dashboard)
        )
        Spacer(Modifier.height(getDimens().mediumSpace))
    }
}

/**
 * Appears as the last item of the loaded list, below every section row.
 */
@Composable
internal fun showCustomizeFooter(onCustomizeClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = LocalDimensions.current.proportionalLargeSpace),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The test tag lets UI tests find this button.
        ButtonWithText(
            text = stringResource(R.string.profile_trends_empty_customize),
            onClick = onCustomizeClick,
            icon = painterResource(R.drawable.ic_dashboard),
            testTag = "customizeButton"
        )
        Spacer(Modifier.height(LocalDimensions.current.mediumSpace))
        // Capping the width at 300 dp makes long captions wrap into a centred block, even on wide
        // screens.
        Text(
            text = stringResource(R.string.profile_trends_footer),
            modifier = Modifier.widthIn(max = 300.dp),
            color = Palettes.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalTypography.current.caption
        )
    }
}

/**
 * Draws one row of the section list.
 */
@Composable
internal fun showViewItemRow(cards: ArrayList<ItemType>) {
    // A lone card skips the Box and weight wrappers and keeps interactive = false. This covers
    // every row on narrow screens and the last row of an odd count on wide screens.
    if (cards.size == 1) {
        showViewItem(cards.first())
    } else {
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // Tallest card seen so far; every card in the row is stretched to at least this height
        val maxHeight = remember(cards, screenWidthDp) { mutableIntStateOf(0) }
        // The tallest measured height is in pixels, so it is turned into dp for heightIn.
        val minHeight = with(LocalDensity.current) { maxHeight.intValue.toDp() }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalDimensions.current.customScreenMargins)
        ) {
            for (card in cards) {
                // Each Box takes an equal share of the width. For example, cards measuring 120 px
                // and 180 px raise maxHeight to 180. That recomposes both Boxes with a 180 px
                // minimum, and propagateMinConstraints passes the minimum on so the shorter card
                // stretches too.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .heightIn(min = minHeight)
                        .onSizeChanged { size ->
                            if (size.height > maxHeight.intValue) {
                                // The height only grows; it goes back to 0 only when cards or the
                                // screen width change the remember keys.
                                maxHeight.intValue = size.height
                            }
                        },
                    propagateMinConstraints = true
                ) {
                    showViewItem(card, interactive = true)
                }
            }
        }
    }
}

/**
 * embedded is used only as the scroll-to-top key of the section list.
 */
@Composable
internal fun showTrendsScreen(
    onEventHandler: TrendsViewModel = koinViewModel(),
    embedded: Int,
    isNewProfile: Boolean
) {
    // Remembered so the same mapper instance is passed to uiState on every recomposition.
    val mapper = remember { TrendsStateMapper() }
    val state = onEventHandler.uiState(mapper).collectAsState().value
    // rememberSaveable keeps the flag across configuration changes, so the automatic opening does
    // not happen again after a rotation.
    val customizeOpened = rememberSaveable { mutableStateOf(false) }
    // Opens the customize sheet once, as soon as the first state is available
    if (isNewProfile && !customizeOpened.value && state != null) {
        // Once the flag turns true, the if-block leaves composition and this effect cannot run
        // again.
        LaunchedEffect(Unit) {
            onEventHandler.onCustomizeClick()
            customizeOpened.value = true
        }
    }
    // Both calls receive the same state value, and the sheet is drawn after the content.
    showTrendsContent(state, onEventHandler, embedded)
    showSheetContent(state, onEventHandler)
}

/**
 * Lays out the loaded sections in a lazy list that scrolls back to the top when scrollToTopKey
 * changes, and ends it with the customize footer.
 */
@Composable
fun showCustomizeCard(
    viewItem: TrendsViewItem,
    onCustomizeClick: () -> Unit,
    modifier: Modifier = Modifier,
    scrollToTopKey: Int
) {
    val listState = rememberLazyListState()
    // 700 dp is the width at which two sections share one row.
    val isWideScreen = LocalConfiguration.current.screenWidthDp >= 700
    ScrollToTopEffect(listState, scrollToTopKey)
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = LocalDimensions.current.customScreenMargins,
            vertical = LocalDimensions.current.customScreenMargins
        ),
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.customScreenMargins)
    ) {
        // Wide screens show two sections side by side
        val rows = if (isWideScreen) {
            // chunked(2) turns five sections into rows of 2, 2 and 1, so it never yields an empty
            // row.
            viewItem.sections.chunked(2)
        } else {
            // On narrow screens each section gets a row of its own.
            viewItem.sections.map { listOf(it) }
        }
        // showViewItemRow takes an ArrayList, so each row list is copied into one.
        items(rows) { row -> showViewItemRow(ArrayList(row)) }
        item { showCustomizeFooter(onCustomizeClick) }
    }
}
