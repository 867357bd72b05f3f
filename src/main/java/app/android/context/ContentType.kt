/*
 * Static helpers live in the companion of an abstract content type. They cover Compose UI pieces
 * (a playlist editor bar and sheet, card texts, a snapping wheel picker and tooltip pointer
 * outlines) and non-UI utilities: an Okio Options trie builder, a seed-to-rollout-bucket hash, a
 * transport-stream PCR reader, a navigation type check, view-model creation extras and a
 * direct-boot storage probe. The two pointer functions each compute five points and three
 * ArcCorner values and pass them to drawCorners, which rewrites the caller's Path. optionsOf sorts
 * and prunes its inputs, then calls buildTrieRecursive, which appends ints to a Buffer that
 * optionsOf reads back into an IntArray. None of the helpers call the abstract members of
 * ContentType.
 */
package app.android.context

import android.graphics.PointF
import android.os.Parcel
import android.os.Process
import android.util.Log
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import androidx.navigation.NavType
import content.ContentSettings
import content.ContentTarget
import geometry.cornerArc
import icons.StyledIcon
import okio.Buffer
import okio.ByteString
import okio.Options
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.quasania.android.R
import org.xmlpull.v1.XmlPullParserException
import app.theme.LocalAppColors
import app.dalrozo.DalroZoViewItem
import session.SessionState
import storage.DirectBootException
import app.theme.LocalAppTypography
import app.theme.LocalDimens
import tooltip.ArcCorner
import tooltip.BottomPointerPosition
import tooltip.EndPointerPosition
import tooltip.StartPointerPosition
import app.tooltip.TooltipSettings
import ui.Divider
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Six abstract accessors with no state of their own; subclasses supply every value.
 */
abstract class ContentType {

    abstract fun target(): ContentTarget

    abstract fun title(): String

    abstract fun items(): List<*>

    abstract fun session(): SessionState

    abstract fun subtitle(): String

    abstract fun settings(): ContentSettings

    companion object {

        /**
         * Top bar of the playlist editor with a cancel action and a save action that is only
         * enabled while the edited playlist can be saved.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        @Composable
        fun showEditPlaylistSheet(
            index: Int,
            onCancel: () -> Unit,
            onSave: () -> Unit,
            viewItem: DalroZoViewItem
        ) {
            // Evaluated once per composition of this bar; the save button's enabled flag comes
            // only from this value.
            val canSave = viewItem.canSave()
            // index goes to stringResource, so it must be a string resource id. Zero window insets
            // stop the bar from padding itself for system bars, and the transparent containers
            // with white content draw it over the caller's background.
            TopAppBar(
                title = { Text(stringResource(index)) },
                modifier = Modifier.padding(horizontal = LocalDimens.current.spacingMedium),
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onSave, enabled = canSave) {
                        Icon(Icons.Default.Check, contentDescription = null)
                    }
                },
                windowInsets = WindowInsets(0.dp, 0.dp),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Color.Transparent,
                    scrolledContainerColor = Color.Transparent,
                    navigationIconContentColor = Color.White,
                    titleContentColor = Color.White,
                    actionIconContentColor = Color.White
                )
            )
        }

        /**
         * Playlist editor: top bar, divider and the editable list of the playlist's items.
         * The system back action cancels the editing.
         */
        @JvmStatic
        @Composable
        fun showItemActionsSheet(
            modifier: Modifier,
            onCancel: () -> Unit,
            onSave: () -> Unit,
            onShare: () -> Unit,
            onMove: (Int, Int) -> Unit,
            onDelete: (Int) -> Unit,
            onEdit: (DalroZoViewItem) -> Unit,
            viewItem: DalroZoViewItem
        ) {
            // While this composable is in composition, a system back press calls onCancel instead
            // of the default back handling, so leaving by back behaves like the close button.
            BackHandler { onCancel() }
            Column(modifier) {
                // The title is fixed to the edit-playlist string; the same viewItem decides
                // whether saving is enabled.
                showEditPlaylistSheet(R.string.bottom_sheet_action_edit_playlist, onCancel, onSave, viewItem)
                Divider()
                // selectedIndex is read from viewItem on each composition. The header button
                // triggers onShare, and the footer button passes the current viewItem to onEdit.
                DalroZoContent(
                    onMove = onMove,
                    onDelete = onDelete,
                    viewItem = viewItem,
                    selectedIndex = viewItem.selectedIndex,
                    header = {
                        IconButton(onClick = onShare) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    },
                    footer = {
                        IconButton(onClick = { onEdit(viewItem) }) {
                            Icon(Icons.Default.Edit, contentDescription = null)
                        }
                    }
                )
            }
        }

        @JvmStatic
        fun createLogger(name: String): Logger = LoggerFactory.getLogger(name)

        /**
         * Label and overline of a card; nothing is shown when both are null or blank.
         */
        @OptIn(ExperimentalLayoutApi::class)
        @JvmStatic
        @Composable
        fun CardTexts(label: String?, labelTag: String?, overline: String?, overlineTag: String?, color: Color) {
            // Returns before creating the FlowRow, so a card with neither text adds no empty row;
            // a blank string counts the same as null.
            if (label.isNullOrBlank() && overline.isNullOrBlank()) {
                return
            }
            FlowRow {
                // The overline is placed before the label, and the FlowRow wraps the label onto a
                // new line when both don't fit.
                if (!overline.isNullOrBlank()) {
                    // A null tag becomes an empty test tag rather than skipping the modifier.
                    Text(text = overline, color = color, modifier = Modifier.testTag(overlineTag.orEmpty()))
                }
                if (!label.isNullOrBlank()) {
                    Text(text = label, color = color, modifier = Modifier.testTag(labelTag.orEmpty()))
                }
            }
        }

        @JvmStatic
        @Composable
        fun CarouselCardTexts(
            label: String?,
            overline: String?,
            color: Color = LocalAppColors.current.cardText
        ) {
            // Fixed test tags mark carousel card texts; the large spacer below is added even when
            // CardTexts renders nothing.
            CardTexts(label, "carouselCard.label", overline, "carouselCard.overline", color)
            Spacer(Modifier.height(LocalDimens.current.spacingLarge))
        }

        /**
         * Vertical wheel picker showing three rows of [itemHeight], snapping the centered row and
         * fading out the rows at the top and bottom edges.
         */
        @JvmStatic
        @Composable
        fun <T> WheelPicker(
            modifier: Modifier,
            contentDescription: String,
            horizontalAlignment: Alignment.Horizontal,
            visibleItemCount: Int,
            hapticsEnabled: Boolean,
            itemHeight: Dp,
            items: List<T>,
            selectedIndex: Int,
            onItemSelected: (T) -> Unit,
            onScrollInProgressChanged: ((Boolean) -> Unit)?,
            itemContent: @Composable (T) -> Unit
        ) {
            // One row of padding above and below lets the first and the last item scroll into the
            // middle row of the three-row viewport.
            val verticalPadding = itemHeight * 1
            val listState = rememberLazyListState()
            val pickerHeight = itemHeight * 3
            // Fling end positions snap so that an item sits at the viewport center.
            val flingBehavior = rememberSnapFlingBehavior(listState, SnapPosition.Center)
            val view = LocalView.current
            // Remembered once: a vertical mask that is opaque in the middle and transparent at
            // both ends.
            val fadeBrush = remember {
                Brush.verticalGradient(
                    0.0f to Color.Transparent,
                    0.5f to Color.Black,
                    1.0f to Color.Transparent
                )
            }
            // Re-runs whenever the selection or the list changes, jumping without animation to
            // selectedIndex.
            LaunchedEffect(selectedIndex, items) {
                listState.scrollToItem(selectedIndex)
            }
            val contentPadding = PaddingValues(
                top = verticalPadding,
                end = LocalDimens.current.spacingMedium,
                bottom = verticalPadding
            )
            val description = stringResource(R.string.content_description_picker_var, contentDescription)
            // Offscreen compositing renders the list into its own layer. The DstIn rect then keeps
            // only the list pixels, scaled by the gradient's alpha, so the top and bottom rows
            // fade toward transparent instead of blending with what lies behind.
            LazyColumn(
                modifier = modifier
                    .height(pickerHeight)
                    .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
                    .drawWithContent {
                        drawContent()
                        drawRect(brush = fadeBrush, blendMode = BlendMode.DstIn)
                    }
                    .semantics { this.contentDescription = description }
                    .testTag("picker"),
                state = listState,
                contentPadding = contentPadding,
                horizontalAlignment = horizontalAlignment,
                flingBehavior = flingBehavior
            ) {
                // Every row is forced to itemHeight, so the snapping and the three-row height line
                // up with the items.
                items(items) { item ->
                    Box(Modifier.height(itemHeight)) {
                        itemContent(item)
                    }
                }
            }
            // snapshotFlow emits the current value first and then each change, so the callback
            // also receives the initial false; with a null callback the values are dropped.
            LaunchedEffect(listState) {
                snapshotFlow { listState.isScrollInProgress }.collect { onScrollInProgressChanged?.invoke(it) }
            }
            // Restarts when the list changes. Each distinct firstVisibleItemIndex is mapped back
            // to an item, and an index outside the list is ignored rather than reported.
            LaunchedEffect(items, listState) {
                snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                    items.getOrNull(index)?.let(onItemSelected)
                }
            }
            // Restarts when hapticsEnabled flips; when it is disabled the effect ends at once and
            // produces no ticks.
            LaunchedEffect(hapticsEnabled) {
                if (!hapticsEnabled) return@LaunchedEffect
                // Plays a clock tick for each change of firstVisibleItemIndex, including the first
                // value emitted when collection starts.
                snapshotFlow { listState.firstVisibleItemIndex }.collect {
                    view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                }
            }
        }

        @JvmStatic
        @Composable
        fun PinIcon(
            modifier: Modifier = Modifier,
            size: Dp,
            colorFilter: ColorFilter = ColorFilter.tint(LocalAppColors.current.pinTint),
            padding: PaddingValues = PaddingValues(),
            textStyle: TextStyle = LocalAppTypography.current.labelSmall,
            fontSize: TextUnit = 14.sp
        ) {
            // Arguments go to StyledIcon by position; the fixed test tag identifies the pin.
            StyledIcon(
                painterResource(R.drawable.ic_pin_filled),
                modifier.testTag("Pin Icon"),
                null,
                size,
                colorFilter,
                padding,
                null,
                textStyle,
                fontSize
            )
        }

        /**
         * Outlines a pointer sticking out of a vertical edge; [pointerOffset] is animated along the edge.
         */
        @JvmStatic
        @Composable
        fun verticalEdgePointer(
            path: Path,
            settings: TooltipSettings,
            pointerOffset: Float,
            pointerLength: Float,
            animationSpec: AnimationSpec<Float>
        ) {
            val radius = settings.cornerRadius
            // The tip animates toward each new pointerOffset using animationSpec. Reading .value
            // below makes this composable recompose on every animation frame.
            val animatedOffset = animateFloatAsState(pointerOffset, animationSpec)
            // The pointer's base runs along the edge from the origin (0,0) to (0, pointerWidth),
            // and the tip lies pointerLength away from the edge.
            val base = PointF(0.0f, settings.pointerWidth)
            val overlap = settings.edgeOverlap
            val tip = PointF(pointerLength, animatedOffset.value + overlap)
            val origin = PointF(0.0f, 0.0f)
            // Five points, from beyond the base end back past the origin. Each outer point extends
            // the edge by edgeOverlap. Example: width 20, overlap 4, length 10 and offset 6 give
            // (0,24), (0,20), (10,10), (0,0), (0,-4).
            val points = arrayListOf(
                PointF(0.0f, base.y + overlap),
                base,
                tip,
                origin,
                PointF(0.0f, origin.y - overlap)
            )
            val position = settings.position
            val reversed = position is EndPointerPosition
            // For EndPointerPosition the list is walked in the opposite order, so the corners
            // below are built from the other end and the path winds the other way.
            if (reversed) {
                points.reverse()
            }
            val roundCorners = settings.roundCorners
            // Picks which edge joins get rounding from the vertical alignment's ordinal. Ordinal 1
            // rounds both joins. Ordinal 0 rounds only the first join for StartPointerPosition and
            // only the last otherwise. Ordinal 2 rounds only the first join unless reversed. Any
            // other ordinal throws.
            val (firstRounded, lastRounded) = when (position.alignment.vertical.ordinal) {
                0 -> if (position is StartPointerPosition) true to false else false to true
                1 -> true to true
                2 -> if (reversed) false to true else true to false
                else -> throw NoWhenBranchMatchedException()
            }
            // Builds three arcs: the join at points[1], the tip at points[2] with inner = false,
            // and the join at points[3]. A join is rounded only when both its flag and
            // settings.roundCorners are true.
            drawCorners(
                path,
                arrayListOf(
                    cornerArc(points[2], points[1], points[0], radius, rounded = firstRounded && roundCorners),
                    cornerArc(points[1], points[2], points[3], radius, inner = false),
                    cornerArc(points[4], points[3], points[2], radius, rounded = lastRounded && roundCorners)
                )
            )
        }

        /**
         * Outlines a pointer sticking out of a horizontal edge; [pointerOffset] is animated along the edge.
         */
        @JvmStatic
        @Composable
        fun horizontalEdgePointer(
            path: Path,
            settings: TooltipSettings,
            pointerOffset: Float,
            pointerLength: Float,
            animationSpec: AnimationSpec<Float>
        ) {
            val radius = settings.cornerRadius
            val animatedOffset = animateFloatAsState(pointerOffset, animationSpec)
            val origin = PointF(0.0f, 0.0f)
            val overlap = settings.edgeOverlap
            // The tip sits pointerLength from the edge line y = 0, shifted along the edge by the
            // animated offset plus edgeOverlap.
            val tip = PointF(animatedOffset.value + overlap, pointerLength)
            val base = PointF(settings.pointerWidth, 0.0f)
            // Points run along x from before the origin to past the base. Example: width 20,
            // overlap 4, length 10 and offset 6 give (-4,0), (0,0), (10,10), (20,0), (24,0).
            val points = arrayListOf(
                PointF(origin.x - overlap, 0.0f),
                origin,
                tip,
                base,
                PointF(base.x + overlap, 0.0f)
            )
            val position = settings.position
            val reversed = position is BottomPointerPosition
            // BottomPointerPosition reverses the walk, as EndPointerPosition does in
            // verticalEdgePointer.
            if (reversed) {
                points.reverse()
            }
            val roundCorners = settings.roundCorners
            // Keyed on the horizontal alignment. Here ordinal 0 depends on reversed rather than on
            // the position type: it rounds only the first join when reversed and only the last
            // otherwise.
            val (firstRounded, lastRounded) = when (position.alignment.horizontal.ordinal) {
                0 -> if (reversed) true to false else false to true
                1 -> true to true
                2 -> if (reversed) false to true else true to false
                else -> throw NoWhenBranchMatchedException()
            }
            // Builds the same three corners as verticalEdgePointer; drawCorners resets path before
            // adding them.
            drawCorners(
                path,
                arrayListOf(
                    cornerArc(points[2], points[1], points[0], radius, rounded = firstRounded && roundCorners),
                    cornerArc(points[1], points[2], points[3], radius, inner = false),
                    cornerArc(points[4], points[3], points[2], radius, rounded = lastRounded && roundCorners)
                )
            )
        }

        /**
         * Writes one trie node for [byteStrings] in the range [fromIndex, toIndex), all of which share
         * the first [byteStringOffset] bytes. A node is either a select node (positive count of
         * distinct next bytes) or a scan node (negated length of the common run of bytes). Child
         * nodes are appended after the node and referenced by their negated int offset.
         */
        @JvmStatic
        fun buildTrieRecursive(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // Preconditions: a non-empty range whose strings are all at least byteStringOffset
            // long. The range must be sorted, because the loops below group equal next bytes by
            // comparing neighbours.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }
            var from = fromIndex
            var byteString = byteStrings[from]
            val lastByteString = byteStrings[toIndex - 1]
            var prefixIndex = -1
            // In sorted order, a string that ends exactly at byteStringOffset comes first. It is
            // recorded as this node's prefixIndex (a match needing no further bytes) and left out
            // of the branches; otherwise prefixIndex stays -1.
            if (byteStringOffset == byteString.size) {
                prefixIndex = indexes[from]
                from++
                byteString = byteStrings[from]
            }

            // Because the range is sorted, a different byte in the first and last string is enough
            // to show there is more than one next byte, which calls for a select node.
            if (byteString[byteStringOffset] != lastByteString[byteStringOffset]) {
                // Counts runs of equal bytes at byteStringOffset; each run becomes one choice.
                var selectChoiceCount = 1
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1][byteStringOffset] != byteStrings[i][byteStringOffset]) {
                        selectChoiceCount++
                    }
                }
                // Absolute int position where this node's children start: the node's own start
                // (nodeOffset plus the ints already in node), plus two header ints, plus one byte
                // int and one target int per choice.
                val childNodesOffset = node.size / 4 + nodeOffset + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i][byteStringOffset]
                    if (i == from || rangeByte != byteStrings[i - 1][byteStringOffset]) {
                        // Bytes are stored unsigned, 0 to 255, in ascending order, matching the
                        // sorted strings.
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart][byteStringOffset]
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i][byteStringOffset]) {
                            rangeEnd = i
                            break
                        }
                    }
                    // A run of one string that ends right after this byte needs no child, so its
                    // caller index is written directly as a non-negative target.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.writeInt(indexes[rangeStart])
                    } else {
                        // Otherwise the target is the negated int offset that the child will
                        // occupy, computed before the child is built; the child is appended to
                        // childNodes so all children follow the select table.
                        node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
                        buildTrieRecursive(
                            childNodesOffset,
                            childNodes,
                            byteStringOffset + 1,
                            byteStrings,
                            rangeStart,
                            rangeEnd,
                            indexes
                        )
                    }
                    rangeStart = rangeEnd
                }
                // Children are appended only after every target int is written, which the offsets
                // above assume.
                node.writeAll(childNodes)
                return
            }

            // With only one next byte, a scan node consumes the longest run shared by the first
            // and last string, and so by every string between them.
            val min = minOf(byteString.size, lastByteString.size)
            var scanByteCount = 0
            var i = byteStringOffset
            while (i < min && byteString[i] == lastByteString[i]) {
                scanByteCount++
                i++
            }
            // Children start after the two header ints, the scanned bytes and the single target
            // int.
            val childNodesOffset = node.size / 4 + nodeOffset + 2 + scanByteCount + 1L
            // A negative count marks a scan node.
            node.writeInt(-scanByteCount)
            node.writeInt(prefixIndex)
            val scanEnd = byteStringOffset + scanByteCount
            for (j in byteStringOffset until scanEnd) {
                node.writeInt(byteString[j].toInt() and 0xff)
            }
            // With one string left, it must end where the scan ends, and its caller index is the
            // only target.
            if (from + 1 == toIndex) {
                check(scanEnd == byteStrings[from].size)
                node.writeInt(indexes[from])
                return
            }
            val childNodes = Buffer()
            // childNodes is still empty here, so the target is simply -childNodesOffset.
            node.writeInt((childNodes.size / 4 + childNodesOffset).toInt() * -1)
            buildTrieRecursive(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
            node.writeAll(childNodes)
        }

        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkNavType(
            value: TypedValue,
            navType: NavType<*>?,
            expectedNavType: NavType<*>,
            argType: String?,
            foundType: String
        ): NavType<*> {
            // Uses an identity check: an already-resolved type must be the very same NavType
            // instance as the expected one. Otherwise parsing fails, with the raw TypedValue data
            // in the message.
            if (navType != null && navType !== expectedNavType) {
                throw XmlPullParserException("Type is $argType but found $foundType: ${value.data}")
            }
            // With no prior type, the expected one is adopted.
            return navType ?: expectedNavType
        }

        @JvmStatic
        fun defaultCreationExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras {
            // Owners that provide a default factory also supply their default extras; any other
            // owner gets CreationExtras.Empty.
            if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                return viewModelStoreOwner.defaultViewModelCreationExtras
            }
            return CreationExtras.Empty
        }

        /**
         * Replaces the contents of [path] with the arcs of [corners] and closes it.
         */
        @JvmStatic
        fun drawCorners(path: Path, corners: ArrayList<ArcCorner>) {
            // Discards any earlier contents of path, so the result depends only on corners.
            path.reset()
            for (corner in corners) {
                val center = corner.center
                val endAngle = corner.endAngle
                val startAngle = corner.startAngle
                val radius = corner.radius
                // Start and end points on the circle come from the corner's angles, which are in
                // radians.
                val startX = cos(startAngle.toDouble()).toFloat() * radius + center.x
                val startY = sin(startAngle.toDouble()).toFloat() * radius + center.y
                val endX = cos(endAngle.toDouble()).toFloat() * radius + center.x
                val endY = sin(endAngle.toDouble()).toFloat() * radius + center.y
                // Raw difference of the two point angles, lying in (-2π, 2π).
                val sweep = atan2(endY - center.y, endX - center.x) - atan2(startY - center.y, startX - center.x)
                // The same difference measured with x and y swapped in atan2, which moves the
                // angle's discontinuity to another place.
                val mirroredSweep =
                    atan2(startX - center.x, startY - center.y) - atan2(endX - center.x, endY - center.y)
                // A sweep within [-π, π] is used as it is. Example: start 170° and end 190° give a
                // sweep of about -340°, which is out of range. mirroredSweep is (-80°) - (-100°) =
                // 20°, so the arc runs the short way through 180°.
                val sweepAngle: Double = when {
                    sweep.toDouble() in -PI..PI -> sweep.toDouble()
                    abs(sweep - mirroredSweep) <= 0.0001f -> sweep + 2 * PI
                    else -> mirroredSweep.toDouble()
                }
                // forceMoveTo false joins each arc to the previous one with a straight line.
                // Rect(center, radius) is the circle's bounding square, and both angles are
                // converted to degrees.
                path.arcTo(
                    Rect(Offset(center.x, center.y), radius),
                    Math.toDegrees(startAngle.toDouble()).toFloat(),
                    Math.toDegrees(sweepAngle).toFloat(),
                    false
                )
            }
            // Closing adds the last segment, from the end of the final arc back to the start of
            // the first.
            path.close()
        }

        /**
         * Deterministically buckets [seed] using xxHash32 (seed 0) and reports whether its bucket in
         * [0, 1) lies below [percentage].
         */
        @JvmStatic
        fun isInRollout(seed: String, percentage: Double): Boolean {
            // Hashes the UTF-8 bytes, so a given seed always lands in the same bucket.
            val bytes = seed.toByteArray(Charsets.UTF_8)
            val length = bytes.size
            var offset = 0
            val accumulator: Int
            // Inputs of 16 bytes or more are consumed in 16-byte stripes by four lanes, each lane
            // taking one 4-byte word per stripe. Bytes left after the last full stripe go to the
            // loops below.
            if (length >= 16) {
                var v1 = 606290984
                var v2 = -2048144777
                var v3 = 0
                var v4 = 1640531535
                while (offset <= length - 16) {
                    v1 = xxh32Round(v1, readIntLe(bytes, offset))
                    v2 = xxh32Round(v2, readIntLe(bytes, offset + 4))
                    v3 = xxh32Round(v3, readIntLe(bytes, offset + 8))
                    v4 = xxh32Round(v4, readIntLe(bytes, offset + 12))
                    offset += 16
                }
                accumulator = v1.rotateLeft(1) + v2.rotateLeft(7) + v3.rotateLeft(12) + v4.rotateLeft(18)
            } else {
                // Shorter inputs skip the lanes and start from a single constant.
                accumulator = 374761393
            }
            // The byte length is added before the remaining bytes are mixed.
            var hash = accumulator + length
            // Mixes the remaining whole 4-byte words, then the remaining single bytes; each step
            // multiplies and rotates with Int wrap-around.
            while (offset <= length - 4) {
                hash = 668265263 * (readIntLe(bytes, offset) * -1028477379 + hash).rotateLeft(17)
                offset += 4
            }
            while (offset < length) {
                hash = -1640531535 * ((bytes[offset].toInt() and 0xff) * 374761393 + hash).rotateLeft(11)
                offset++
            }
            // Final avalanche: the xor-shifts and multiplies spread the input bits across the
            // 32-bit result.
            hash = (hash xor (hash ushr 15)) * -2048144777
            hash = (hash xor (hash ushr 13)) * -1028477379
            hash = hash xor (hash ushr 16)
            // The hash is read as unsigned (0 to 2^32-1), multiplied by 31 in a ULong, reduced mod
            // 1,000,000 and scaled to [0, 0.999999]. Example: unsigned hash 100000 gives 3100000
            // mod 1000000 = 100000, a bucket of 0.1, which is admitted at percentage 0.25.
            // percentage is a fraction: 0 or below admits no seed, and anything above 0.999999
            // admits every seed.
            return (hash.toUInt().toULong() * 31UL % 1000000UL).toDouble() / 1E06 < percentage
        }

        /**
         * Builds [Options] for [byteStrings], indexed in the order given by the caller.
         */
        @JvmStatic
        fun optionsOf(vararg byteStrings: ByteString): Options {
            // No options gives an empty array and a trie holding one select node with zero choices
            // and prefix index -1.
            if (byteStrings.isEmpty()) {
                return Options(arrayOf(), intArrayOf(0, -1))
            }
            val list = byteStrings.toCollection(ArrayList())
            // Sorting brings strings with shared prefixes next to each other and puts any prefix
            // before the strings it starts.
            list.sort()
            // indexes[k] will hold the caller's position of the k-th sorted string.
            val indexes = ArrayList<Int>(list.size)
            for (i in 0 until list.size) {
                indexes.add(-1)
            }
            // binarySearch on the sorted list finds each caller string's sorted slot; the trie
            // stores these caller positions as match results.
            byteStrings.forEachIndexed { callerIndex, byteString ->
                indexes[list.binarySearch(byteString)] = callerIndex
            }
            // Checked after sorting, so an empty string given anywhere sorts to position 0 and is
            // caught here.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }

            // Drop options that can never be selected because an earlier option is their prefix.
            var a = 0
            while (a < list.size) {
                val prefix = list[a]
                var b = a + 1
                while (b < list.size) {
                    val byteString = list[b]
                    if (!byteString.startsWith(prefix)) break
                    // A shared prefix with equal size means the same bytes were given twice.
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    // The longer string is dropped only when the caller listed it after its
                    // prefix; when the longer string came first it is kept. Removing at b shifts
                    // the next candidate into slot b, so b is not advanced.
                    if (indexes[b] > indexes[a]) {
                        list.removeAt(b)
                        indexes.removeAt(b)
                    } else {
                        b++
                    }
                }
                a++
            }

            val trieBytes = Buffer()
            // Example with "ab" then "ac": the root is a scan node [-1, -1, 97, -4], and the child
            // at int 4 is a select node [2, -1, 98, 99, 0, 1]. Together they give the trie [-1,
            // -1, 97, -4, 2, -1, 98, 99, 0, 1].
            buildTrieRecursive(0L, trieBytes, 0, list, 0, list.size, indexes)
            // Each trie entry was written as a 4-byte int, so the buffer size over 4 is the entry
            // count, read back in write order.
            val trie = IntArray((trieBytes.size / 4).toInt())
            var i = 0
            while (i < trie.size) {
                trie[i] = trieBytes.readInt()
                i++
            }
            // The option list keeps the caller's order, which matches the indexes stored in the
            // trie.
            return Options(byteStrings.copyOf(), trie)
        }

        /**
         * Reads the PCR of the transport stream packet at [startOfPacket] if it belongs to [pcrPid]
         * and carries one, otherwise returns [C.TIME_UNSET].
         */
        @JvmStatic
        fun readPcrFromPacket(packetBuffer: ParsableByteArray, startOfPacket: Int, pcrPid: Int): Long {
            // Works on absolute positions: the read position moves to the packet start wherever it
            // was before.
            packetBuffer.setPosition(startOfPacket)
            // Fewer than 5 bytes cannot hold the 4-byte header plus the adaptation field length
            // byte.
            if (packetBuffer.bytesLeft() < 5) {
                return C.TIME_UNSET
            }
            val tsPacketHeader = packetBuffer.readInt()
            // The header is read as one big-endian int; 0x800000 is the transport error indicator
            // bit, so packets flagged with an error are skipped.
            if ((tsPacketHeader and 0x800000) != 0) {
                return C.TIME_UNSET
            }
            // Bits 8 to 20 of the header hold the 13-bit PID.
            if (((tsPacketHeader and 0x1fff00) shr 8) != pcrPid) {
                return C.TIME_UNSET
            }
            // Requires an adaptation field (0x20), an adaptation length of at least 7 (the flags
            // byte plus 6 PCR bytes), at least 7 bytes actually left, and the PCR flag 0x10. The
            // conditions read the length byte and then the flags byte, leaving the position on the
            // PCR.
            if ((tsPacketHeader and 0x20) != 0 &&
                packetBuffer.readUnsignedByte() >= 7 &&
                packetBuffer.bytesLeft() >= 7 &&
                (packetBuffer.readUnsignedByte() and 0x10) == 0x10
            ) {
                val pcrBytes = ByteArray(6)
                packetBuffer.readBytes(pcrBytes, 0, 6)
                // Rebuilds the 33-bit PCR base from the top 33 bits of the six bytes; the reserved
                // bits and the extension are not read. Example: bytes 00 00 00 01 80 give (1 shl
                // 1) or 1 = 3.
                return ((pcrBytes[0].toLong() and 0xff) shl 25) or
                    ((pcrBytes[1].toLong() and 0xff) shl 17) or
                    ((pcrBytes[2].toLong() and 0xff) shl 9) or
                    ((pcrBytes[3].toLong() and 0xff) shl 1) or
                    ((pcrBytes[4].toLong() and 0xff) shr 7)
            }
            return C.TIME_UNSET
        }

        /**
         * Returns a [DirectBootException] when credential-encrypted storage is locked and a file
         * cannot be created next to the failed one, otherwise the original [exception].
         */
        @JvmStatic
        fun toDirectBootAwareException(siblingDirectory: String?, exception: FileNotFoundException): Exception {
            var ceAvailable = false
            try {
                // SystemProperties.get is reached by reflection. Any failure in this block is
                // attached to exception as suppressed, and ceAvailable stays false.
                val method = Class.forName("android.os.SystemProperties")
                    .getMethod("get", String::class.java, String::class.java)
                val userId = try {
                    // The first int the current UserHandle writes into a parcel is taken as the
                    // user id; if that throws, user 0 is used.
                    val parcel = Parcel.obtain()
                    try {
                        Process.myUserHandle().writeToParcel(parcel, 0)
                        parcel.setDataPosition(0)
                        parcel.readInt()
                    } finally {
                        // The parcel is recycled even when writing or reading throws.
                        parcel.recycle()
                    }
                } catch (e: Throwable) {
                    Log.d("DirectBootExceptionUtil", "Error when reading current user id. Selected default user id `0`.")
                    0
                }
                // Only the exact string "true" counts; the default "false" is returned when the
                // property is unset.
                ceAvailable = (method.invoke(null, "sys.user.$userId.ce_available", "false") as String) == "true"
            } catch (e: Throwable) {
                exception.addSuppressed(e)
            }
            // When credential-encrypted storage is available, or there is no directory to probe,
            // the original exception is returned as it is.
            if (ceAvailable || siblingDirectory == null) {
                return exception
            }
            // Any leftover probe file is removed first, so createNewFile really has to create the
            // file.
            val file = File(siblingDirectory, "siblingTestFile.txt")
            if (file.exists()) {
                file.delete()
            }
            try {
                // An IOException while creating the probe is taken as locked storage and wrapped
                // in DirectBootException; the finally block deletes the probe in every outcome.
                file.createNewFile()
            } catch (e: IOException) {
                return DirectBootException(exception)
            } finally {
                file.delete()
            }
            // The probe could be created, so the original failure is returned unchanged.
            return exception
        }
    }
}
