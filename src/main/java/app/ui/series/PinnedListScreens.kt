/*
 * Builds the pinned-list editor screen from the view model's observed state. It shows a loading
 * scaffold until a view item exists, then the editable content, and draws a cancel-changes dialog
 * on top when the state is a dismiss-confirmation event. Every user action (back, save, move,
 * remove, add, confirm, dismiss) is forwarded to the view model as an EditablePinnedItemsEvent;
 * the only local state is animation. ReorderableList draws the processed items as draggable cards
 * keyed by id, and PinnedItemsList draws recommended rows that animate in or out depending on
 * whether their id is in the visible set.
 */
package app.ui.series

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.profile.ProfileEventNavigator
import app.theme.Palettes
import app.ui.card.CardWidth
import app.ui.card.ImageSize
import app.ui.card.FenveViaCard
import app.theme.LocalCustomDimensions
import app.ui.typography.LocalFontDefaults
import badge.toBadge
import dialogs.EmptyDialog
import divider.ListDivider
import ui.wrappers2.ImageTypeSpec
import loading.LoadingIndicator
import org.quasania.android.R
import pinnedcard.PinnedCollectionCard
import pinnedcard.PinnedContentCard
import fenvitec.EditablePinnedItemsEvent
import fenvitec.EditablePinnedItemsViewItem
import fenvitec.PinnedItemsEditorViewModel
import fenvitec.PinnedItemsUIState
import reorderable.ReorderableColumn
import fenvevia.FenveViaViewItem
import toolbar.BackButton
import toolbar.DoneButton

@Composable
fun CancelChangesDialog(
    viewModel: PinnedItemsEditorViewModel,
    navigator: ProfileEventNavigator,
) {
    // The collected state is nullable, so later branches must treat a missing state the same way
    // as a state without a view item.
    val uiState by viewModel.observeState(navigator).collectAsStateWithLifecycle()

    val viewItem = uiState?.viewItem
    // Both a null state and a state whose viewItem is null fall here, so the loading scaffold is
    // shown and only Back is wired.
    if (viewItem == null) {
        PinnedListScaffold(onBack = { viewModel.onEvent(EditablePinnedItemsEvent.Back) })
    } else {
        PinnedItemStateContent(
            viewModel = viewModel,
            viewItem = viewItem
        )
    }

    // Copied into a plain local because a property delegated with `by` cannot be smart cast; the
    // `is` check below needs a stable value. The dialog is drawn in addition to the content or
    // scaffold, not in place of it.
    val uiState2 = uiState
    if (uiState2 is PinnedItemsUIState.ShowDismissConfirmationEvent) {
        EmptyDialog(
            title = stringResource(R.string.pinned_list_cancel_changes_title),
            description = stringResource(R.string.pinned_list_cancel_changes_description),
            confirm = stringResource(R.string.pinned_list_cancel_changes_yes),
            dismiss = stringResource(R.string.pinned_list_cancel_changes_no),
            onConfirm = {
                viewModel.onEvent(EditablePinnedItemsEvent.Confirm)
            },
            onDismiss = {
                viewModel.onEvent(EditablePinnedItemsEvent.Dismiss)
            }
        )
    }
}

/**
 * The contentDescription is null, so the icon is decorative and the enclosing card handles the
 * click. The tint switches between active and inactive colours on `check`. The testTag lets UI
 * tests find the icon.
 */
@Composable
private fun AddButton(
    check: Boolean,
) {
    val icon = painterResource(R.drawable.ic_add)
    Icon(
        painter = icon,
        contentDescription = null,
        modifier = Modifier.size(LocalCustomDimensions.current.md2Size)
            .testTag("addButton"),
        tint = if (check) Palettes.current.iconActive else Palettes.current.iconInactive,
    )
}

/**
 * The title is empty and the Done button is enabled only when controlRemoveButtons is true. With
 * the defaults, as used by the loading scaffold, Done is disabled and its click is a no-op. Insets
 * are zeroed because callers already apply status and navigation bar padding, and transparent
 * colours let the caller's background show through.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ActionRow(
    onBack: () -> Unit,
    actionSubtitle: () -> Unit = {},
    controlRemoveButtons: Boolean = false,
) {
    CenterAlignedTopAppBar(
        title = {},
        modifier = Modifier.padding(horizontal = LocalCustomDimensions.current.mdSize),
        navigationIcon = { BackButton(onClick = onBack) },
        actions = { DoneButton(onClick = actionSubtitle, enabled = controlRemoveButtons) },
        windowInsets = WindowInsets(0.dp, 0.dp),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            scrolledContainerColor = Color.Transparent,
            navigationIconContentColor = Color.Unspecified,
            titleContentColor = Color.Unspecified,
            actionIconContentColor = Color.Unspecified,
        ),
    )
}

// Shown while the pinned items are not loaded yet
@Composable
private fun PinnedListScaffold(onBack: () -> Unit) {
    // The background is applied before the bar paddings, so it still fills the area behind the
    // system bars while the Box contents are inset. The Box overlays the action row and the
    // loading indicator.
    Box(
        modifier = Modifier
            .background(Palettes.current.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        ActionRow(onBack = onBack)
        LoadingIndicator()
    }
}

@Composable
private fun PinnedItemStateContent(
    viewModel: PinnedItemsEditorViewModel,
    viewItem: EditablePinnedItemsViewItem
) {
    // Arguments are positional and map by order: back, save, move(from, to), remove, add, then the
    // view item. The two single-argument lambdas feed Remove and Add, so their positions must stay
    // aligned with the callee's parameter order.
    PinnedListContent(
        Modifier
            .background(Palettes.current.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
        { viewModel.onEvent(EditablePinnedItemsEvent.Back) },
        { viewModel.onEvent(EditablePinnedItemsEvent.Save) },
        { from, to -> viewModel.onEvent(EditablePinnedItemsEvent.Move(from, to)) },
        { viewModel.onEvent(EditablePinnedItemsEvent.Remove(it)) },
        { viewModel.onEvent(EditablePinnedItemsEvent.Add(it)) },
        viewItem,
    )
}

@Composable
fun ReorderableList(
    modifier: Modifier = Modifier,
    onDragEnd: (Int, Int) -> Unit,
    onRemove: (FenveViaViewItem) -> Unit,
    viewItem: EditablePinnedItemsViewItem,
    startIndex: Int = 0,
    header: (@Composable () -> Unit)? = null,
    footer: (@Composable () -> Unit)? = null,
) {
    // Only processedItems from the view item are shown here, not any other list it may carry.
    val pinnedItems = viewItem.processedItems
    // Positional arguments are passed in this order: items, modifier, startIndex, a key selector
    // using item.id, the drag-end and remove callbacks, the per-item content, header, footer, and
    // EmptyPinnedPlaceholder as the final slot. The per-item lambda receives its own remove
    // callback (onRemoveItem), and that is what the card invokes.
    ReorderableColumn(
        pinnedItems,
        modifier,
        startIndex,
        { item: FenveViaViewItem -> item.id },
        onDragEnd,
        onRemove,
        { dragHandleModifier, onRemoveItem, isDragging, item, disabled ->
            DraggablePinnedItem(
                dragHandleModifier = dragHandleModifier,
                onRemove = onRemoveItem,
                isDragging = isDragging,
                item = item,
                disabled = disabled,
            )
        },
        header,
        footer,
        { EmptyPinnedPlaceholder() },
    )
}

/**
 * The title, description and a trailing xlSize spacer are emitted as siblings, so they stack only
 * because the caller places them inside a Column.
 */
@Composable
private fun RecommendedSeriesHeader() {
    Text(
        text = stringResource(R.string.recommended_series_title),
        modifier = Modifier
            .padding(horizontal = LocalCustomDimensions.current.mdSize)
            .padding(
                top = LocalCustomDimensions.current.xsSize,
                bottom = LocalCustomDimensions.current.sm2Size,
            ),
        color = Palettes.current.textPrimary,
        style = LocalFontDefaults.current.title,
    )

    Text(
        text = stringResource(R.string.recommended_series_description),
        modifier = Modifier.padding(horizontal = LocalCustomDimensions.current.mdSize),
        color = Palettes.current.textTertiary,
        style = LocalFontDefaults.current.body,
    )

    Spacer(Modifier.height(LocalCustomDimensions.current.xlSize))
}

@Composable
private fun DraggablePinnedItem(
    modifier: Modifier = Modifier,
    dragHandleModifier: Modifier,
    onRemove: (FenveViaViewItem) -> Unit,
    isDragging: Boolean,
    item: FenveViaViewItem,
    disabled: Boolean,
) {
    // Lift and fade the item while it is being dragged
    val elevation by animateDpAsState(
        targetValue = if (isDragging) LocalCustomDimensions.current.lgSize else 0.dp,
        label = "",
    )
    // Group items use the collection card with the raw image. All other items use the content
    // card, which needs a Uri.
    if (item.isGroup) {
        PinnedCollectionCard(
            modifier.shadow(elevation).alpha(if (isDragging) 0.7f else 1.0f),
            dragHandleModifier,
            image = item.image,
            title = item.title,
            subtitle = item.subtitle,
            showAction = true,
            onActionClick = { onRemove(item) },
            enabled = !disabled,
        )
    } else {
        PinnedContentCard(
            modifier.shadow(elevation).alpha(if (isDragging) 0.7f else 1.0f),
            dragHandleModifier,
            uri = (item.image as? ImageTypeSpec)?.url?.let { Uri.parse(it) },
            title = item.title,
            subtitle = item.subtitle,
            showAction = true,
            onActionClick = { onRemove(item) },
            enabled = !disabled,
            badge = item.contentType.toBadge(),
            progressLabel = item.progressLabel,
            progress = item.progress,
            showMenu = false,
        )
    }
}

@Composable
fun PinnedItemsList(
    items: List<FenveViaViewItem>,
    visibleItemIds: Set<String>,
    onAddClick: (FenveViaViewItem) -> Unit,
    enabled: Boolean,
) {
    // When no id is visible, nothing is emitted at all, not even the header.
    if (visibleItemIds.isEmpty()) return
    Column {
        RecommendedSeriesHeader()
        // Every item is composed, and visibility only decides whether its row is shown. For
        // example, with items a, b, c and visible ids {a, c}, the header, a and c are shown and b
        // stays collapsed. If a later leaves the set, a shrinks out while c stays.
        items.forEach { recItem ->
            key(recItem.id) {
                PinnedItemRow(
                    onAddClick = onAddClick,
                    item = recItem,
                    selected = recItem.id in visibleItemIds,
                    enabled = enabled,
                )
            }
        }
        // Leaves xxlSize of empty space below the last row.
        Spacer(Modifier.padding(bottom = LocalCustomDimensions.current.xxlSize))
    }
}

@Composable
private fun EmptyPinnedPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier
            .fillMaxWidth()
            .padding(vertical = LocalCustomDimensions.current.smSize)
    ) {
        Text(
            text = stringResource(R.string.empty_pinned_header),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = Palettes.current.textPrimary,
            style = LocalFontDefaults.current.title,
        )
        Text(
            text = stringResource(R.string.empty_pinned_description),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = LocalCustomDimensions.current.xlSize),
            color = Palettes.current.textSecondary,
            textAlign = TextAlign.Center,
            style = LocalFontDefaults.current.body,
        )
    }
}

@Composable
private fun PinnedItemRow(
    onAddClick: (FenveViaViewItem) -> Unit,
    item: FenveViaViewItem,
    selected: Boolean,
    enabled: Boolean,
) {
    // The fade and the vertical expand or shrink run together over 250 ms in each direction.
    AnimatedVisibility(
        visible = selected,
        enter = fadeIn(tween(250)) + expandVertically(tween(250)),
        exit = fadeOut(tween(250)) + shrinkVertically(tween(250)),
    ) {
        // The card, including its divider, sits inside the animation, so both appear and disappear
        // together.
        PinnedItemCard(onAddClick, item, enabled)
    }
}

@Composable
private fun PinnedItemCard(
    onAddClick: (FenveViaViewItem) -> Unit,
    item: FenveViaViewItem,
    enabled: Boolean,
) {
    Column {
        // `selected` is fixed to false, and the click is ignored while disabled, even if the card
        // itself still dispatches it. The add icon's tint follows the same `enabled` flag.
        FenveViaCard(
            width = CardWidth.Fixed,
            image = item.image,
            imageSize = ImageSize.sm,
            label = item.label,
            overline = item.overline,
            title = item.title,
            subtitle = item.subtitle,
            duration = item.duration,
            enabled = enabled,
            selected = false,
            onClick = { if (enabled) onAddClick(item) },
            trailingContent = { AddButton(check = enabled) },
            badge = item.contentType.toBadge(),
            progressLabel = item.progressLabel,
            progress = item.progress,
            isLocked = item.isLocked,
            isCompleted = item.isCompleted,
            isNew = item.isNew,
            isDownloaded = item.isDownloaded,
            isFavorite = item.isFavorite,
        )
        // A divider follows every card, including the last visible one.
        ListDivider()
    }
}
