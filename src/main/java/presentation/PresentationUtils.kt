/*
 * Groups loosely related helpers: Compose screens and rows, a scored search over a captured view
 * tree, conversion between JSON, plain Kotlin maps and lists and snapshot `Node` trees, and
 * packing of min/max size pairs into a constraints `Long`. On the data path, `jsonToNative` turns
 * org.json values into maps and lists, and `buildDataNode` turns those into `Node` trees, while
 * `toJsonValue` goes from maps and lists back to org.json. `findVisibleElement` captures the
 * current activity's view tree and passes it to `findMatchingElements`. The composables hold
 * little state of their own beyond the text and selection they remember, and pass user actions out
 * through callbacks or view model calls.
 */
package presentation

import activitytracking.currentActivity
import analytics.TrackedEvent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeNode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import authordetails.AuthorDetailsUiState
import author.viewmodel.AuthorDetailsViewModel
import buttons.IconTextButton
import buttons.PrimaryButton
import collection.ArrayBackedSortedMap
import com.seldevel.ViewElement
import com.google.firebase.messaging.u_2
import com.google.firebase.messaging.x_2
import common.AuthorDetailsContent
import common.parsePriority
import components.ContentRow
import components.GroupRow
import components.SeriesRow
import components.collectState
import constraints.createConstraints
import constraints.invalidConstraintSize
import database.DatabaseException
import designsystem.AppButton
import designsystem.ButtonSize
import designsystem.ButtonStyle
import elements.ElementSelector
import inputs.InputField
import java.io.File
import java.io.IOException
import java.io.Serializable
import listitems.ContentListItem
import listitems.GroupListItem
import listitems.ListItem
import listitems.SeriesListItem
import listitems.SortButtonState
import listrow.ActionRow
import listrow.ResetContentAction
import nav.ViewNavController
import app.flow3.Navigator
import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.compose.koinViewModel
import org.quasania.android.R
import org.quasania.presentation.common.models.author.AuthorDetailsViewItem
import app.theme.AppColors
import app.theme.LocalAppColors
import selectors.ViewSelector
import selectors.captureViewElement
import shared.BottomSheetContainer
import shared.fileAccessException
import snapshot.BooleanNode
import snapshot.ChildKey
import snapshot.ChildrenNode
import snapshot.DeferredValueNode
import snapshot.DoubleNode
import snapshot.EmptyNode
import snapshot.LongNode
import snapshot.Node
import snapshot.StringNode
import sorting.SortOptionHandler
import storage.DataCorruptionException
import support.SupportMessageViewItem
import targeting.ElementTargeting
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimens
import app.theme.LocalDimens
import app.theme.LocalTypography
import webview.WebViewContent
import webview.WebViewViewModel
import widget.NodeApplier
import widget.NodeModifier
import widgetlayout.BoxNode
import widgetlayout.NodeAlignment
import widgetlayout.createBoxNode
import widgetlayout.setBoxAlignment
import widgetlayout.setBoxModifier

/**
 * Renders one row per list entry: each of the three handled item types maps to its own row
 * composable. The click lambdas capture the whole `item`, so callers get back the `ListItem`
 * itself rather than the inner content, group or series.
 */
@Composable
fun ListItemRow(
    onItemClick: (ListItem) -> Unit,
    onThreeDotMenuClick: (ListItem) -> Unit,
    isLoading: Boolean,
    item: ListItem,
) {
    when (item) {
        is ContentListItem -> {
            ContentRow(
                item.content,
                item.title,
                isLoading,
                { onItemClick(item) },
                { onThreeDotMenuClick(item) },
            )
        }

        is GroupListItem -> {
            GroupRow(
                item.group,
                isLoading,
                { onItemClick(item) },
                { onThreeDotMenuClick(item) },
            )
        }

        is SeriesListItem -> {
            SeriesRow(
                item.series,
                isLoading,
                { onItemClick(item) },
                { onThreeDotMenuClick(item) },
            )
        }
    }
}

/**
 * Centers a bordered, rounded card on a full-screen primary background. The card only caps its
 * size, so with the defaults it grows with its content up to 700 by 400 dp and shrinks below that
 * if the content is smaller.
 */
@Composable
fun SizedContainer(
    maxWidth: Float = 700f,
    maxHeight: Float = 400f,
    content: @Composable () -> Unit,
) {
    val shape = RoundedCornerShape(LocalDimens.current.cornerRadius)
    Box(
        modifier = Modifier.fillMaxSize()
            .background(LocalAppColors.current.backgroundPrimary),
        contentAlignment = Alignment.Center,
    ) {
        // `clip` comes before `background` so the fill is cut to the rounded shape, and the border
        // uses the same shape so its corners line up with the clipped fill.
        Box(
            modifier = Modifier.widthIn(max = maxWidth.dp)
                .heightIn(max = maxHeight.dp)
                .clip(shape)
                .background(LocalAppColors.current.backgroundLayer2)
                .border(LocalDimens.current.borderWidth, LocalAppColors.current.borderPrimary, shape),
        ) {
            content()
        }
    }
}

/**
 * Emits a custom `BoxNode` rather than a standard layout, so it only works inside a composition
 * whose applier is a `NodeApplier`. Inside `update`, each `set` runs its setter when the node is
 * created and again only when that value changes.
 */
@Composable
fun ComposeLayout(
    modifier: NodeModifier,
    alignment: NodeAlignment = NodeAlignment.Default,
    content: @Composable () -> Unit,
) {
    ComposeNode<BoxNode, NodeApplier>(
        factory = createBoxNode,
        update = {
            set(modifier, setBoxModifier)
            set(alignment, setBoxAlignment)
        },
        content = content,
    )
}

/**
 * Walks the element tree depth-first and scores each element against `target`. The parent's pair
 * is added before any of its descendants' pairs. Weights: identifier 1000, tag name 1000, content
 * description 100, type name 10. For example, an element matching on identifier and type name
 * scores 1010, and only elements scoring above zero are kept.
 */
fun findMatchingElements(element: ViewElement, target: ElementSelector): ArrayList<Pair<ViewElement, Int>> {
    val matches = ArrayList<Pair<ViewElement, Int>>()
    element.selector?.let { currentElementSelector_ ->
        val currentElementSelector = currentElementSelector_ as ViewSelector
        // A `null` property on the target never counts as a match, even if the element's property
        // is also `null`. If the target is not a `ViewSelector`, the score is 0, so nothing is
        // added for this element, but its children are still searched.
        val matchCount = (target as? ViewSelector)?.let { targetI ->
            var matchCount = 0
            if (targetI.identifier != null && targetI.identifier == currentElementSelector.identifier) {
                matchCount += 1000
            }
            if (targetI.tagName != null && targetI.tagName == currentElementSelector.tagName) {
                matchCount += 1000
            }
            if (targetI.contentDescription != null && targetI.contentDescription == currentElementSelector.contentDescription) {
                matchCount += 100
            }

            if (targetI.typeName != null && targetI.typeName == currentElementSelector.typeName) {
                matchCount += 10
            }
            matchCount
        } ?: 0
        if (matchCount > 0) {
            matches.add(Pair(element, matchCount))
        }
    }
    // Children are visited even when this element has no selector, so elements without a selector
    // never appear in the result but their descendants can.
    element.children?.let {
        it.forEach { element ->
            matches.addAll(findMatchingElements(element, target))
        }
    }
    return matches
}

@Suppress("UNCHECKED_CAST")
fun buildDataNode(data: Any?, initialPriority: Node): Node {
    var priority: Node = initialPriority

    return try {
        var value: Any? = data
        if (value is Map<*, *>) {
            if (value.containsKey(".priority")) {
                priority = parsePriority(value[".priority"])
            }
            if (value.containsKey(".value")) {
                value = value[".value"]
            }
        }

        when (value) {
            // A `null` value yields `EmptyNode.Empty` and drops any priority that was read above.
            null -> EmptyNode.Empty
            is String -> StringNode(value, priority)
            is Long -> LongNode(value, priority)
            is Int -> LongNode(value.toLong(), priority)
            is Double -> DoubleNode(value, priority)
            is Boolean -> BooleanNode(value, priority)
            is Map<*, *> -> {
                // A map with a `.sv` key is kept whole as a deferred value instead of being split
                // into children.
                if (value.containsKey(".sv")) {
                    DeferredValueNode(value as Map<String, Any>, priority)
                } else {
                    val childMap = HashMap<ChildKey, Node>(value.size)
                    // Keys starting with `.` are metadata and are skipped. A child is stored only
                    // if it is non-empty, so `{"a": null, "b": {}}` gives no children and the
                    // whole map becomes `EmptyNode.Empty`. Nested values start with an empty
                    // priority, so only a child's own `.priority` key can give it one.
                    for (key in value.keys as Set<String>) {
                        if (!key.startsWith(".")) {
                            val node = buildDataNode(value.get(key), EmptyNode.Empty)
                            if (!node.isEmpty()) {
                                childMap[ChildKey.of(key)] = node
                            }
                        }
                    }
                    if (childMap.isEmpty()) {
                        EmptyNode.Empty
                    } else {
                        val comparator = ChildrenNode.keyComparator
                        // small maps are kept array-backed, larger ones in a tree
                        val children = if (childMap.size < 25) {
                            ArrayBackedSortedMap.build(ArrayList(childMap.keys), childMap, comparator)
                        } else {
                            x_2.r(ArrayList(childMap.keys), childMap, comparator)
                        }
                        ChildrenNode(children, priority)
                    }
                }
            }

            is List<*> -> {
                // A list is stored like a map keyed by the index as a string, and empty elements
                // are dropped. For example, `[null, "x"]` gives the single child `"1"`, so the
                // indices are not renumbered.
                val childMap = HashMap<ChildKey, Node>(value.size)
                for (i in 0 until value.size) {
                    val key = i.toString()
                    val node = buildDataNode(value[i], EmptyNode.Empty)
                    if (!node.isEmpty()) {
                        childMap[ChildKey.of(key)] = node
                    }
                }
                if (childMap.isEmpty()) {
                    EmptyNode.Empty
                } else {
                    val comparator = ChildrenNode.keyComparator
                    // Uses the same 25-child threshold as the map branch, so lists and maps of
                    // equal size get the same backing structure.
                    val children = if (childMap.size < 25) {
                        ArrayBackedSortedMap.build(ArrayList(childMap.keys), childMap, comparator)
                    } else {
                        x_2.r(ArrayList(childMap.keys), childMap, comparator)
                    }
                    ChildrenNode(children, priority)
                }
            }

            else -> throw DatabaseException("Failed to parse node with class " + value.javaClass.toString())
        }
    } catch (e: ClassCastException) {
        // Wrapping ensures callers see only `DatabaseException`. For instance, a map whose keys
        // are not strings fails in `key.startsWith` with a `ClassCastException`, which is rethrown
        // here as a `DatabaseException`.
        throw DatabaseException("Failed to parse node", e)
    }
}

/**
 * Recursively turns org.json containers into Kotlin maps and lists, so nested objects and arrays
 * become nested maps and lists. The `JSONObject.NULL` marker becomes a real `null`, and any other
 * value (string, number, boolean) is returned unchanged.
 */
fun jsonToNative(value: Any?): Any? {
    if (value == JSONObject.NULL) return null

    if (value is JSONObject) {
        return buildMap {
            for (key in value.keys()) {
                put(key, jsonToNative(value[key]))
            }
        }
    }

    if (value is JSONArray) {
        return buildList {
            for (i in 0 until value.length()) {
                add(jsonToNative(value[i]))
            }
        }
    }

    return value
}

/**
 * Returns `null` instead of throwing when the event is unusable. A missing or blank `event_name`
 * rejects the event. So does a `time` that is absent or not numeric, since `optDouble` then falls
 * back to NaN.
 */
fun parseEvent(json: JSONObject): TrackedEvent? {
    val name = json.optString("event_name", "")
    if (name.isBlank()) return null

    val time = json.optDouble("time", Double.NaN)
    if (time.isNaN()) return null

    // `event_properties` is optional. If it is missing or not an object, `props` is `null` rather
    // than an empty map. Nested values are converted with `jsonToNative`.
    val rawProps = json.optJSONObject("event_properties")
    val props = rawProps?.let { obj ->
        buildMap {
            for (key in obj.keys()) {
                put(key, jsonToNative(obj.opt(key)))
            }
        }
    }

    return TrackedEvent(
        name,
        time.toDouble(),
        props,
    )
}

@Composable
fun FilterButton(
    button: SortButtonState,
    onClick: (Boolean) -> Unit,
    onOptionClick: SortOptionHandler,
    enabled: Boolean,
) {
    // Returns before emitting anything, so a hidden button leaves no spacer or gap in the layout.
    if (!button.isVisible) {
        return
    }
    // survives configuration changes and is reset when the button's selection changes
    val selectedOption = rememberSaveable(button.selectedOption) { mutableStateOf(button.selectedOption) }
    Spacer(Modifier.padding(top = LocalDimens.current.space4))
    Box(
        modifier = Modifier.padding(horizontal = LocalDimens.current.space3)
            .wrapContentSize(Alignment.TopStart),
    ) {
        IconTextButton(
            text = selectedOption.value,
            onClick = { onClick(true) },
            icon = painterResource(R.drawable.ic_arrows_down_up),
            contentDescription = stringResource(R.string.content_description_filter, button.title),
        )
        // The selection lambda updates the local label before it notifies `onOptionClick`, so the
        // button text changes right away even before the caller's state catches up. The dismiss
        // lambda reports `false` through `onClick`, while the icon button above reports `true`.
        a1_2.n(
            button.options,
            selectedOption.value,
            enabled,
            { onClick(false) },
            { option ->
                selectedOption.value = option
                onOptionClick.select(option)
            },
            stringResource(R.string.content_description_filter, button.title),
            { it },
        )
    }
}

@Composable
fun ResetButton(
    onClick: (Boolean) -> Unit,
) {
    // Both the row itself and its trailing action lead to `onClick`. The row passes `true`, and
    // the trailing `ResetContentAction` receives the callback directly and decides its own
    // argument.
    ActionRow(
        text = stringResource(R.string.reset_content),
        onClick = { onClick(true) },
        trailingContent = { ResetContentAction(onClick) },
    )
}

/**
 * Stacks a title over a subtitle with theme spacing. The test tag is set on the column, so tests
 * find the whole header by `dividerInfoTestTag`.
 */
@Composable
fun TitleSubtitleHeader(
    title: String,
    subtitle: String,
    dividerInfoTestTag: String = "titleDividerInfo",
) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                start = LocalDimens.current.space3,
                top = LocalDimens.current.space2,
                end = LocalDimens.current.space3,
                bottom = LocalDimens.current.space4,
            )
            .testTag(dividerInfoTestTag),
    ) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            style = LocalTypography.current.titleMediumRegular,
        )
        Spacer(Modifier.height(LocalDimens.current.space75))
        Text(
            text = subtitle,
            color = LocalAppColors.current.textSecondary,
            style = LocalTypography.current.body1,
        )
    }
}

/**
 * Wraps the support form in a bottom sheet titled with the contact-support string. `onCancel` goes
 * to the sheet container, and the send and text callbacks go straight through to the form.
 */
@Composable
fun ContactSupportContent(
    onSend: (String, String) -> Unit,
    onTextChange: (String, String) -> Unit,
    onCancel: () -> Unit,
    viewItem: SupportMessageViewItem,
) {
    BottomSheetContainer(
        stringResource(R.string.account_contact_support),
        onCancel,
    ) {
        SupportMessageSheet(
            onSend,
            onTextChange,
            viewItem,
        )
    }
}

@Composable
fun SupportMessageSheet(
    onSend: (String, String) -> Unit,
    onTextChange: (String, String) -> Unit,
    viewItem: SupportMessageViewItem,
) {
    // The field text is held in plain `remember`, so it lives only as long as this composable
    // stays in the composition. It starts empty no matter what `viewItem` contains.
    val title = remember { mutableStateOf(TextFieldValue("")) }
    val message = remember { mutableStateOf(TextFieldValue("")) }

    val titleField = viewItem.titleField
    val messageField = viewItem.messageField
    InputField(
        Modifier.fillMaxWidth(),
        null,
        title.value,
        { textFieldValue ->
            title.value = textFieldValue
            // Each field's change callback reports both texts, pairing the new value with the
            // other field's current value. This lets the caller re-validate the whole form from
            // any single edit.
            onTextChange(textFieldValue.text, message.value.text)
        },
        false,
        false,
        null,
        stringResource(R.string.text_field_max_length, title.value.text.length, titleField.maxLength),
        stringResource(
            R.string.content_description_bottom_sheet_support_message_of_characters_used,
            title.value.text.length,
            titleField.maxLength,
        ),
        null,
        null,
        titleField.hint,
        null,
        null,
        KeyboardOptions(imeAction = ImeAction.Next),
        null,
        titleField.hint,
        1,
        0.dp,
        null,
        null,
        titleField.maxLength,
        null,
        null,
    )
    Spacer(Modifier.padding(bottom = LocalDimens.current.space3))
    // The message field is fixed at 130 dp, and the same value is passed to the field as a
    // parameter so both agree on the height.
    val messageFieldHeight = 130.dp
    InputField(
        Modifier.fillMaxWidth().height(messageFieldHeight),
        null,
        message.value,
        {
            message.value = it
            onTextChange(title.value.text, it.text)
        },
        false,
        false,
        null,
        stringResource(R.string.text_field_max_length, message.value.text.length, messageField.maxLength),
        stringResource(
            R.string.content_description_bottom_sheet_support_message_of_characters_used,
            message.value.text.length,
            messageField.maxLength,
        ),
        null,
        null,
        messageField.hint,
        null,
        null,
        KeyboardOptions(imeAction = ImeAction.Done),
        null,
        messageField.hint,
        0,
        messageFieldHeight,
        null,
        null,
        messageField.maxLength,
        null,
        null,
    )
    Spacer(Modifier.padding(bottom = LocalDimens.current.space1))
    Text(
        text = stringResource(R.string.you_will_receive_updates_via_email),
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.caption1,
    )
    // Sends the latest text of both fields. Whether sending is possible, and whether it is in
    // progress, come only from `viewItem`, so the caller must update it in response to
    // `onTextChange` and `onSend`.
    PrimaryButton(
        stringResource(R.string.send),
        {
            onSend(title.value.text, message.value.text)
        },
        viewItem.isSendEnabled,
        viewItem.isSending,
        Modifier.fillMaxWidth().padding(top = LocalDimens.current.space5),
    )
}

/**
 * A small, line-styled `AppButton` that just forwards `text` and `onClick`.
 */
@Composable
fun TextLinkButton(
    text: String,
    onClick: () -> Unit,
) {
    AppButton(
        onClick = onClick,
        text = text,
        style = ButtonStyle.Line,
        size = ButtonSize.Small,
    )
}

/**
 * Captures the current activity's view tree, clipped to the view's global visible rectangle, and
 * scores it against `target` using `findMatchingElements`. The result is `null` when there is no
 * current activity. Otherwise it is the match list, possibly empty, returned as the `Serializable`
 * `ArrayList`.
 */
suspend fun findVisibleElement(targeting: ElementTargeting, target: ViewSelector): Serializable? {
    val activity = currentActivity()
    val element: ViewElement? = if (activity != null) {
        val view = u_2.i(activity)
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        captureViewElement(view, rect)
    } else {
        null
    }
    return element?.let { findMatchingElements(it, target) }
}

/**
 * Runs `block` and converts any `IOException` into the error built by `fileAccessException(file,
 * e)`. The exception is a `DataCorruptionException`, which is rethrown unchanged. Every other
 * exception type passes through untouched.
 */
suspend fun <T> withFileErrorHandling(file: File, block: suspend () -> T): T {
    try {
        return block()
    } catch (e: IOException) {
        if (e !is DataCorruptionException) {
            throw if (file.exists()) {
                if (file.isFile) {
                    if (file.canRead()) {
                        if (file.canWrite()) fileAccessException(file, e) else fileAccessException(file, e)
                    } else {
                        if (file.canWrite()) fileAccessException(file, e) else fileAccessException(file, e)
                    }
                } else {
                    if (file.canRead()) {
                        if (file.canWrite()) fileAccessException(file, e) else fileAccessException(file, e)
                    } else {
                        if (file.canWrite()) fileAccessException(file, e) else fileAccessException(file, e)
                    }
                }
            } else {
                fileAccessException(file, e)
            }
        }
        // Reached only for `DataCorruptionException`, because every other `IOException` has
        // already been replaced by the `throw` above.
        throw e
    }
}

/**
 * Checks the view first, then each ancestor, and returns the `ViewNavController` tag that is
 * closest to the view. The walk stops at the first parent that is not a `View`, such as the window
 * root. If no view on the path has the tag, it throws `IllegalStateException`.
 */
fun findNavController(view: View): ViewNavController {
    return generateSequence(view) { it.parent as? View }
        .mapNotNull { parentView ->
            parentView.getTag(R.id.nav_controller_view_tag) as? ViewNavController
        }
        .firstOrNull()
        ?: throw IllegalStateException("View $view does not have a NavController set")
}

/**
 * Clamps four bounds and hands them to `createConstraints`. Height is limited to 262142 and sets
 * how much width is allowed. `Int.MAX_VALUE` as a max means unbounded and is kept as it is. For
 * example, with `maxHeight` 40000 the budget is 32766, so `maxWidth` 50000 becomes 32766.
 */
fun packSizeConstraints(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int,
): Long {
    val clampedMinHeight = Math.min(minHeight, 262142)

    val clampedMaxHeight = if (maxHeight == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        Math.min(maxHeight, 262142)
    }
    // An unbounded max height uses the min height to pick the width budget. For example, min 100
    // with max `Int.MAX_VALUE` gives height 100 and a width budget of 262142.
    val height = if (clampedMaxHeight == Int.MAX_VALUE) clampedMinHeight else clampedMaxHeight

    // the larger the height, the less room is left for the width
    val maxAllowedWidth = if (height < 8191) {
        262142
    } else if (height < 0x7FFF) {
        65534
    } else if (height < 0xFFFF) {
        32766
    } else if (height < 262143) {
        8190
    } else {
        invalidConstraintSize(height)
    }

    val limitedMaxWidth = if (maxWidth != Int.MAX_VALUE) {
        Math.min(maxAllowedWidth, maxWidth)
    } else {
        Int.MAX_VALUE
    }
    // `minWidth` is always capped by the budget, while `maxWidth` is capped only when it is
    // bounded. A min wider than the budget therefore becomes exactly the budget.
    val limitedMinWidth = Math.min(maxAllowedWidth, minWidth)

    return createConstraints(limitedMinWidth, limitedMaxWidth, clampedMinHeight, clampedMaxHeight)
}

/**
 * Mirrors `packSizeConstraints` with the axes swapped. Width is clamped to 262142 and sets the
 * height budget. For example, `maxWidth` 20000 falls in the under-0x7FFF band, so heights are
 * capped at 65534.
 */
fun packSizeConstraintsSwapped(
    minWidth: Int,
    maxWidth: Int,
    minHeight: Int,
    maxHeight: Int,
): Long {
    val clampedMinWidth = Math.min(minWidth, 262142)

    val clampedMaxWidth = if (maxWidth == Int.MAX_VALUE) {
        Int.MAX_VALUE
    } else {
        Math.min(maxWidth, 262142)
    }
    // An unbounded max width uses the min width to pick the height budget, so min 500 with max
    // `Int.MAX_VALUE` allows heights up to 262142.
    val width = if (clampedMaxWidth == Int.MAX_VALUE) clampedMinWidth else clampedMaxWidth

    // the larger the width, the less room is left for the height
    val maxAllowedHeight = if (width < 8191) {
        262142
    } else if (width < 0x7FFF) {
        65534
    } else if (width < 0xFFFF) {
        32766
    } else if (width < 262143) {
        8190
    } else {
        invalidConstraintSize(width)
    }

    val limitedMaxHeight = if (maxHeight != Int.MAX_VALUE) {
        Math.min(maxAllowedHeight, maxHeight)
    } else {
        Int.MAX_VALUE
    }
    val limitedMinHeight = Math.min(maxAllowedHeight, minHeight)

    return createConstraints(clampedMinWidth, clampedMaxWidth, limitedMinHeight, limitedMaxHeight)
}

/**
 * Tells the view model to load each time this function runs, then collects its UI state and
 * renders content only while that state is an `AuthorDetailsUiState`. Any other state shows
 * nothing. Each user action goes straight to the matching view model method.
 */
@Composable
fun AuthorDetailsScreen(
    viewModel: AuthorDetailsViewModel = koinViewModel(),
    authorDetails: AuthorDetailsViewItem,
    navigator: Navigator,
) {
    viewModel.load(navigator, authorDetails)

    val state = collectState(viewModel.uiState(navigator)).value
    if (state is AuthorDetailsUiState) {
        AuthorDetailsContent(
            { viewModel.onBackClick() },
            { viewModel.onAuthorClick(it) },
            { viewModel.onCourseClick(it) },
            { viewModel.onYoutubeVideoClick(it) },
            state.details,
        )
    }
}

/**
 * Shows the web content in a dark theme whatever the app theme is. The back handler is always
 * enabled, so a system back press closes the overlay through `onClose` instead of going to outer
 * handlers.
 */
@Composable
fun ShowCloseableOverlay(
    url: Uri?,
    onClose: () -> Unit,
    onMinimize: () -> Unit,
) {
    BackHandler(enabled = true, onBack = { onClose() })

    val viewModel: WebViewViewModel = koinViewModel()
    AppTheme(darkTheme = true) {
        WebViewContent(viewModel, url, onClose, onMinimize)
    }
}

/**
 * Recursively turns maps into `JSONObject` and lists into `JSONArray`. Map entries with non-String
 * keys are silently left out, so `{1: "a", "b": 2}` becomes an object with only `"b"`. Every other
 * value, including `null` and nested scalars, is returned as it is.
 */
fun Any?.toJsonValue(): Any? {
    return when (this) {
        is Map<*, *> -> {
            JSONObject().apply {
                entries.forEach { (key, value) ->
                    if (key is String) {
                        put(key, value.toJsonValue())
                    }
                }
            }
        }

        is List<*> -> {
            JSONArray().apply {
                forEach { value -> put(value.toJsonValue()) }
            }
        }

        else -> this
    }
}

/**
 * The three getters below each read one theme composition local and can only be called from
 * composable code.
 */
@Composable
fun getLocalDimens(): Dimens = LocalDimens.current

@Composable
fun getLocalTypography(): AppTypography = LocalTypography.current

@Composable
fun getLocalAppColors(): AppColors = LocalAppColors.current
