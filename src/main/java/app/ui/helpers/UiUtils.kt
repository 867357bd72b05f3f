/*
 * Shared helpers for an Android app: Compose screens and widgets for collections, interlude
 * settings, a mini player and a support thank-you dialog, plus non-UI utilities for navigator
 * names, database priority nodes, sRGB color blending, content conversion, Java resolver contexts
 * and key-event dispatch on older Android versions. Every helper except isEmpty lives in the
 * companion of the abstract UiUtils, whose instance part only defines emptiness over six abstract
 * count and record accessors. The composables mostly read spacing, colors and typography from
 * theme locals and pass callbacks straight down. NorvoNexSection assembles InterludeToggle,
 * NorvoNexHeader and NorvoNexList, and TitleWithLinkButton and PinnedTitle both delegate to
 * TitledTextSection. The key-event helpers keep reflective lookups in companion fields that every
 * call shares.
 */
package app.ui.helpers

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.ViewCompat
import androidx.glance.GlanceModifier
import androidx.glance.GlanceNode
import androidx.glance.layout.Alignment as GlanceAlignment
import androidx.glance.layout.ColumnScope as GlanceColumnScope
import androidx.glance.layout.ColumnScopeImplInstance
import androidx.glance.layout.EmittableColumn
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import buttons.PrimaryButton
import chips.OptionChipsRow
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.snapshot.DeferredValueNode
import com.google.firebase.database.snapshot.DoubleNode
import com.google.firebase.database.snapshot.EmptyNode
import com.google.firebase.database.snapshot.LongNode
import com.google.firebase.database.snapshot.Node
import com.google.firebase.database.snapshot.NodeUtilities
import com.google.firebase.database.snapshot.StringNode
import components.DialogContainer
import components.InterludeControls
import components.PinContent
import components.SelectionList
import components.TextLinkButton
import content.CollectionItem
import app.collection.view.CollectionViewItem
import content.collectionItems
import dimensions.PlayerDimensions
import divider.AppDivider
import entries.ListEntry
import entries.ListEntryRow
import app.fragment.BackgroundImage
import interlude.InterludeEntry
import app.interlude.NorvoNexViewItem
import interlude.InterludeTrack
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConvertException
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.charset.Charset
import kotlin.math.pow
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.lazy.computeNewDefaultTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameterListOwner
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import mathutil.MathHelpers
import miniplayer.PlayerViewItem
import modifiers.contentDescription
import option.OptionItem
import org.quasania.android.R
import app.theme.LocalAppColors
import picker.PickerOptions
import player.PlayerTopBar
import progress.ProgressDefaults
import records.Record
import scale.ScaleValue
import screen.CollectionScreen
import selection.SelectionOption
import sizes.PickerSize
import app.theme.LocalAppDimensions
import app.theme.LocalAppTypography
import toolbar.TitleAlignment
import track.NextTrackCard

/**
 * Subclasses supply the primary and secondary counts and records. The has-methods say whether the
 * secondary values exist at all, and isEmpty ignores the secondary values when they do not.
 */
abstract class UiUtils {
    companion object {
        /**
         * Set to true after the first lookup of the action bar's onMenuKeyEvent method, whether or
         * not the method was found, so a missing method is not searched for again. In that case
         * onMenuKeyEventMethod stays null.
         */
        var onMenuKeyEventMethodFetched: Boolean = false
        var onMenuKeyEventMethod: Method? = null
        /**
         * Uses the same once-only caching for Dialog's private mOnKeyListener field.
         * dialogKeyListenerField stays null when the field does not exist, and the field is made
         * accessible when it is found.
         */
        var dialogKeyListenerFieldFetched: Boolean = false
        var dialogKeyListenerField: Field? = null

        /**
         * Reads the Navigator.Name annotation value and caches it per class in
         * NavigatorProvider.annotationNames, so reflection runs only on the first call for a
         * class. A missing annotation or an empty name throws IllegalArgumentException and caches
         * nothing, because the getOrPut block throws before storing.
         */
        fun getNavigatorName(navigatorClass: Class<out Navigator<*>>): String = NavigatorProvider.annotationNames.getOrPut(navigatorClass) {
            navigatorClass.getAnnotation(Navigator.Name::class.java)
                ?.value
                ?.ifEmpty { null }
                ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
        }!!

        /**
         * True only when the node carries no priority of its own and is either empty or a double,
         * string or deferred-value leaf. A LongNode fails this test, which is why toPriorityNode
         * converts it first.
         */
        fun isEmptyLeafNode(node: Node) = node.priority.isEmpty && (node.isEmpty || node is DoubleNode || node is StringNode || node is DeferredValueNode)

        /**
         * Converts a raw value into a node that can serve as a priority, built with an empty
         * priority of its own. It throws DatabaseException for any result that isEmptyLeafNode
         * does not accept.
         */
        fun toPriorityNode(value: Any?): Node {
            val emptyPriority = EmptyNode.Empty()
            val priorityNode = NodeUtilities.NodeFromJSON(value, emptyPriority)
            // A LongNode result would fail the check below, so its value is widened to a
            // DoubleNode with the same empty priority; for example, 5L becomes 5.0.
            val finalPriorityNode = if (priorityNode is LongNode) DoubleNode((priorityNode.value as Long).toDouble(), emptyPriority) else priorityNode
            if (!isEmptyLeafNode(finalPriorityNode)) throw DatabaseException("Node contains invalid priority: Must be a string, double, ServerValue, or null")
            return finalPriorityNode
        }

        /**
         * Adds one lazy row per entry, keyed by entry id so rows keep their state when the list is
         * reordered. Compose lazy lists reject duplicate keys, so ids must be unique within the
         * list.
         */
        fun LazyListScope.addListItems(onItemClick: (ListEntry) -> Unit, onMenuClick: (ListEntry) -> Unit, list: ArrayList<ListEntry>) {
            items(list, key = { it.id }) { item ->
                ListEntryRow(item, onItemClick, onMenuClick)
            }
        }

        /**
         * Shows a collection screen scrolled to the top with a centered title and no divider. Its
         * rows come from collectionItems, and it keeps the expanded-description flag here.
         */
        @Composable
        fun ViewItemDetails(
            onBackClick: () -> Unit,
            onItemClick: (CollectionItem) -> Unit,
            onThreeDotMenuClick: (CollectionItem) -> Unit,
            onDescriptionLinkClicked: (String) -> Unit,
            viewItem: CollectionViewItem,
        ) {
            // rememberSaveable keeps the expanded state across recomposition and configuration
            // changes; the description starts collapsed.
            val isDescriptionExpanded = rememberSaveable { mutableStateOf(false) }
            val listItems = viewItem.items
            val titleStyle = LocalAppTypography.current.screenTitle
            val titleColor = LocalAppColors.current.textPrimary
            // A blank header title or the literal text "null" means there is no header
            val header = viewItem.header.takeUnless { it.title.isBlank() || it.title == "null" }
            // The row-building lambda is remembered with every value it captures as a key.
            // CollectionScreen therefore receives the same lambda instance until the view item,
            // the state holder or a callback changes.
            val listContent: LazyListScope.() -> Unit = remember(viewItem, isDescriptionExpanded, onItemClick, onThreeDotMenuClick) {
                { collectionItems(viewItem, onItemClick, onThreeDotMenuClick, isDescriptionExpanded) }
            }
            // Loading is fixed to off and the top bar has no actions, so this screen always shows
            // the supplied items directly.
            CollectionScreen(
                scrollToIndex = 0,
                titleAlignment = TitleAlignment.Centered,
                header = header,
                topBarActions = null,
                content = listContent,
                onBackClick = onBackClick,
                onDescriptionLinkClicked = onDescriptionLinkClicked,
                items = listItems,
                titleStyle = titleStyle,
                titleColor = titleColor,
                showDivider = false,
                isLoading = false,
            )
        }

        /**
         * Shows a row of option chips with the given index selected, followed by a divider and a
         * large gap; itemClick receives the tapped index.
         */
        @Composable
        fun ItemListSection(selectedItem: Int, items: ArrayList<String>, itemClick: (Int) -> Unit) {
            // An empty list renders nothing at all, not even the divider or the spacer.
            if (items.isNotEmpty()) {
                OptionChipsRow(
                    modifier = Modifier,
                    onOptionSelected = itemClick,
                    selectedIndex = selectedItem,
                    options = items,
                )
                AppDivider()
                Spacer(Modifier.height(LocalAppDimensions.current.extraLarge))
            }
        }

        /**
         * A two-column picker whose first option means off and whose second means on. Exactly one
         * of the two is selected, matching isActiveInterludeEnabled.
         */
        @Composable
        fun InterludeToggle(isActiveInterludeEnabled: Boolean, onInterludeToggled: (Boolean) -> Unit) {
            val falseLabel = stringResource(R.string.interlude_settings_off)
            val trueLabel = stringResource(R.string.interlude_settings_on)
            val options = remember(isActiveInterludeEnabled) {
                listOf(
                    OptionItem(label = falseLabel, isSelected = !isActiveInterludeEnabled, isEnabled = true, isDestructive = false),
                    OptionItem(label = trueLabel, isSelected = isActiveInterludeEnabled, isEnabled = true, isDestructive = false),
                )
            }
            // The choice is worked out by comparing the tapped label with the on label. Picking
            // the on option reports true and any other reports false, which relies on the two
            // resource strings being different.
            val onOptionSelected = remember(onInterludeToggled, trueLabel) {
                { option: OptionItem -> onInterludeToggled(option.label == trueLabel) }
            }
            PickerOptions(
                title = null,
                onOptionSelected = onOptionSelected,
                options = options,
                size = PickerSize.Xl3,
                columns = 2,
                isScrollable = false,
            )
        }

        /**
         * A circular spinner tagged with the localized loading description for accessibility. When
         * no color is passed, the theme accent is read at the call site.
         */
        @Composable
        fun LoadingIndicator(
            strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
            color: Color = LocalAppColors.current.accent,
            modifier: Modifier = Modifier,
        ) {
            CircularProgressIndicator(
                modifier = modifier.contentDescription(stringResource(R.string.content_description_loading)),
                color = color,
                strokeWidth = strokeWidth,
            )
        }

        /**
         * A determinate linear bar. Progress is passed as a lambda so the value is read when
         * drawing rather than at composition, and the gap between the filled part and the track
         * comes from ProgressDefaults.
         */
        @Composable
        fun ProgressBar(progress: () -> Float, color: Color, modifier: Modifier, trackColor: Color) {
            LinearProgressIndicator(
                progress = progress,
                modifier = modifier,
                color = color,
                trackColor = trackColor,
                gapSize = ProgressDefaults.GapSize,
            )
        }

        /**
         * Emits a Glance column node directly. The factory creates an EmittableColumn, update sets
         * the modifier and fixes the alignment to top and start, and content runs in the shared
         * column scope instance, so callers cannot change the alignment.
         */
        @Composable
        fun GlanceColumn(modifier: GlanceModifier = GlanceModifier, content: @Composable GlanceColumnScope.() -> Unit) {
            GlanceNode(
                factory = ::EmittableColumn,
                update = {
                    this.set(modifier) { this.modifier = it }
                    this.set(GlanceAlignment.Vertical.Top) { this.verticalAlignment = it }
                    this.set(GlanceAlignment.Horizontal.Start) { this.horizontalAlignment = it }
                },
                content = { ColumnScopeImplInstance.content() },
            )
        }

        fun defaultScale() = ScaleValue(1f, 1f)

        /**
         * The standard sRGB decoding curve for a channel in 0..1: a linear segment up to 0.04045
         * and a 2.4 power curve above it. For example, 0.5 becomes about 0.214.
         */
        fun srgbToLinear(c: Float): Float = if (c <= 0.04045f) c / 12.92f else ((c + 0.055f) / 1.055f).pow(2.4f)
        /**
         * The inverse of srgbToLinear, with the power taken in double precision. For example,
         * 0.214 maps back to about 0.4999, and values up to 0.0031308 are only scaled by 12.92.
         */
        fun linearToSrgb(c: Float): Float = if (c <= 0.0031308f) c * 12.92f else (c.toDouble().pow((1f / 2.4f).toDouble()) * 1.055f - 0.055f).toFloat()

        /**
         * Lists the interlude entries by title and reports the entry at the tapped position.
         */
        @Composable
        fun NorvoNexList(viewItem: NorvoNexViewItem, onInterludeChanged: (InterludeEntry) -> Unit) {
            val interludes = viewItem.interludes
            // Builds one option per interlude, titled from it, and recomputes the list only when
            // the interlude list changes.
            val options = remember(interludes) { interludes.map { SelectionOption(it.title) } }
            // The tapped option is mapped back by its index in options. That index lines up with
            // viewItem.interludes because options was built from the same list, in order.
            val onOptionSelected = remember(onInterludeChanged, viewItem, options) {
                { option: SelectionOption -> onInterludeChanged(viewItem.interludes[options.indexOf(option)]) }
            }
            val optionLabel = remember { { option: SelectionOption -> option.label } }
            // When interludes are disabled, the first entry is shown as selected whatever
            // selectedId holds. When they are enabled, only an InterludeTrack whose id matches
            // counts as selected.
            var selectedIndex = 0
            if (viewItem.interludeState.isEnabled) {
                // Falls back to the second entry when the selected track is not in the list
                selectedIndex = interludes.indexOfFirst { it is InterludeTrack && it.id == viewItem.interludeState.selectedId }
                    .takeIf { it >= 0 } ?: 1
            }
            // Uses the same section title resource that NorvoNexHeader shows.
            SelectionList(
                modifier = Modifier,
                onOptionSelected = onOptionSelected,
                optionLabel = optionLabel,
                options = options,
                selectedIndex = selectedIndex,
                title = stringResource(R.string.interlude_settings_section_title),
            )
        }

        /**
         * Stacks the autoplay toggle, the section header and the interlude list, with theme
         * spacing and side padding. The toggle shows isAutoplayEnabled and reports changes through
         * onAutoplayChanged, not through onInterludeChanged.
         */
        @Composable
        fun NorvoNexSection(viewItem: NorvoNexViewItem, onAutoplayChanged: (Boolean) -> Unit, onInterludeChanged: (InterludeEntry) -> Unit) {
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimensions.current.medium),
            ) {
                Spacer(Modifier.height(LocalAppDimensions.current.medium))
                InterludeToggle(
                    isActiveInterludeEnabled = viewItem.isAutoplayEnabled,
                    onInterludeToggled = onAutoplayChanged,
                )
                Spacer(Modifier.height(LocalAppDimensions.current.large))
                NorvoNexHeader()
                Spacer(Modifier.height(LocalAppDimensions.current.medium))
                NorvoNexList(
                    viewItem = viewItem,
                    onInterludeChanged = onInterludeChanged,
                )
                Spacer(Modifier.height(LocalAppDimensions.current.medium))
            }
        }

        /**
         * Shows the title and description text for the interlude section, separated by the tiny
         * theme spacing, with the description in the secondary color.
         */
        @Composable
        fun NorvoNexHeader() {
            Column(
                verticalArrangement = Arrangement.spacedBy(LocalAppDimensions.current.tiny),
            ) {
                Text(
                    text = stringResource(R.string.interlude_settings_section_title),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.subtitle,
                )
                Text(
                    text = stringResource(R.string.interlude_settings_section_description),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.body,
                )
            }
        }

        /**
         * A full-screen player. The background image fills the box, and the content is inset below
         * the status bar and above the navigation bar. The top bar comes first, then a centered
         * row with the next-track card on the left and the wait time plus interlude controls on
         * the right.
         */
        @Composable
        fun MiniPlayer(
            viewItem: PlayerViewItem,
            onCloseClick: () -> Unit,
            onMinimizeClick: () -> Unit,
            onInterludeEnabledChange: (Boolean) -> Unit,
            onSkipClick: () -> Unit,
        ) {
            val background = viewItem.background
            val painter = remember(background) { background } as Uri
            Box(modifier = Modifier.fillMaxSize()) {
                BackgroundImage(painter)
                Column(modifier = Modifier.statusBarsPadding().navigationBarsPadding()) {
                    PlayerTopBar(
                        onCloseClick = onCloseClick,
                        onMinimizeClick = onMinimizeClick,
                    )
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        // IntrinsicSize.Min sizes the row to its children's minimum intrinsic
                        // height. The right column's fillMaxHeight then matches the card height,
                        // and SpaceBetween can push the wait time to the top and the controls to
                        // the bottom.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .padding(horizontal = LocalAppDimensions.current.small),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Both halves take weight 1f, so they split equally the width left
                            // over after the small spacer.
                            Box(
                                modifier = Modifier.weight(1f),
                                contentAlignment = Alignment.Center,
                            ) {
                                val nextTrack = viewItem.nextTrack
                                // The card is disabled while the next track is locked. The test
                                // tags nextTrack and waitTime let UI tests find these elements.
                                NextTrackCard(
                                    title = nextTrack.title,
                                    subtitle = nextTrack.subtitle,
                                    imageUrl = nextTrack.imageUrl,
                                    testTag = "nextTrack",
                                    isEnabled = !nextTrack.isLocked,
                                )
                            }
                            Spacer(Modifier.width(LocalAppDimensions.current.small))
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .padding(vertical = LocalAppDimensions.current.extraSmall),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text(
                                    text = viewItem.waitTime,
                                    modifier = Modifier.fillMaxWidth().testTag("waitTime"),
                                    color = LocalAppColors.current.textPrimary,
                                    textAlign = TextAlign.Center,
                                    style = LocalAppTypography.current.subtitle,
                                )
                                // The controls are capped at the player's maximum controls width
                                // and receive the whole view item along with both callbacks.
                                InterludeControls(
                                    Modifier.widthIn(max = PlayerDimensions.controlsMaxWidth),
                                    viewItem,
                                    onInterludeEnabledChange,
                                    onSkipClick,
                                )
                            }
                        }
                    }
                }
            }
        }

        /**
         * Wraps a header with extra-large gaps above and below it. The Spacers use padding only,
         * but they still take up that height.
         */
        @Composable
        fun ExpandableSection(isExpanded: Boolean, header: @Composable () -> Unit) {
            Column(
                modifier = Modifier.padding(horizontal = LocalAppDimensions.current.medium),
            ) {
                Spacer(Modifier.padding(top = LocalAppDimensions.current.extraLarge))
                header()
                Spacer(Modifier.padding(top = LocalAppDimensions.current.extraLarge))
                // The bottom divider is drawn only while the section is collapsed.
                if (!isExpanded) {
                    AppDivider()
                }
            }
        }

        /**
         * Hosts ThankYouContent inside DialogContainer, with its first two arguments passed as
         * null, and forwards the done callback.
         */
        @Composable
        fun EmailSuccessDialog(email: String, onDoneClicked: () -> Unit) {
            DialogContainer(null, null) {
                ThankYouContent(
                    email = email,
                    onDone = onDoneClicked,
                )
            }
        }

        /**
         * A centered confirmation made of a thank-you title, a received message, a line that puts
         * the given email into its string resource, and a full-width done button.
         */
        @Composable
        fun ThankYouContent(email: String, onDone: () -> Unit) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.thank_you),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.title,
                )
                Text(
                    text = stringResource(R.string.support_request_received),
                    modifier = Modifier.padding(top = LocalAppDimensions.current.large),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.bodyLarge,
                )
                Text(
                    text = stringResource(R.string.you_will_receive_updates_email_to, email),
                    modifier = Modifier.padding(top = LocalAppDimensions.current.extraLarge),
                    color = LocalAppColors.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body,
                )
                PrimaryButton(
                    text = stringResource(R.string.done),
                    onClick = onDone,
                    modifier = Modifier.fillMaxWidth().padding(top = LocalAppDimensions.current.large),
                )
            }
        }

        /**
         * A block with a one-line title followed by an optional secondary text. The title
         * ellipsizes and takes all the width the trailing content slot leaves.
         */
        @Composable
        fun TitledTextSection(title: String, textSection: String?, titleTextSectionContent: @Composable () -> Unit) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalAppDimensions.current.medium),
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With weight(1f), the trailing slot is measured first. A long title is
                    // therefore cut with an ellipsis instead of pushing titleTextSectionContent
                    // out of the row.
                    Text(
                        text = title,
                        modifier = Modifier.weight(1f),
                        color = LocalAppColors.current.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppTypography.current.title,
                    )
                    Spacer(Modifier.size(LocalAppDimensions.current.tiny))
                    titleTextSectionContent()
                }
                // The secondary text and its spacer appear only for a non-null string with at
                // least one non-whitespace character.
                if (textSection?.isNotBlank() == true) {
                    Spacer(Modifier.size(LocalAppDimensions.current.tiny))
                    Text(
                        text = textSection,
                        color = LocalAppColors.current.textSecondary,
                        style = LocalAppTypography.current.body,
                    )
                }
            }
        }

        /**
         * Shows a title, an optional subtitle and a trailing text link button that calls onClick.
         */
        @Composable
        fun TitleWithLinkButton(modifier: Modifier, title: String, subtitle: String?, linkButtonText: String, onClick: () -> Unit, isEnabled: Boolean) = TitledTextSection(title, subtitle) { TextLinkButton(linkButtonText, onClick = onClick) }

        /**
         * Shows a title with no secondary text, followed by pin content built from pinText,
         * isPinned and pinModifier.
         */
        @Composable
        fun PinnedTitle(modifier: Modifier, title: String, pinText: String, isPinned: Boolean, pinModifier: Modifier) = TitledTextSection(title = title, textSection = null) { PinContent(pinText, isPinned, pinModifier) }

        /**
         * Derives a resolver context for a nested declaration that shares this context's
         * components. It chains a new type-parameter resolver onto this context only when an owner
         * is given, and otherwise keeps the current resolver.
         */
        fun LazyJavaResolverContext.withContainingDeclaration(
            containingDeclaration: DeclarationDescriptor,
            typeParameterOwner: JavaTypeParameterListOwner? = null,
        ): LazyJavaResolverContext {
            // The default type qualifiers are computed from the containing declaration's
            // annotations on first use and then reused; NONE means this lazy value does no
            // locking.
            val defaultTypeQualifiers = lazy(LazyThreadSafetyMode.NONE) { computeNewDefaultTypeQualifiers(containingDeclaration.annotations) }
            return LazyJavaResolverContext(
                components,
                if (typeParameterOwner != null) LazyJavaTypeParameterResolver(this, containingDeclaration, typeParameterOwner, 0) else typeParameterResolver,
                defaultTypeQualifiers,
            )
        }

        /**
         * Layers extra annotations onto this context's defaults while keeping its components and
         * its type-parameter resolver.
         */
        fun LazyJavaResolverContext.withAdditionalAnnotations(additionalAnnotations: Annotations): LazyJavaResolverContext = when {
            // With no annotations there is nothing to add, so the same context instance is
            // returned and no new lazy value is created.
            additionalAnnotations.isEmpty() -> this
            else -> LazyJavaResolverContext(
                components,
                typeParameterResolver,
                lazy(LazyThreadSafetyMode.NONE) { computeNewDefaultTypeQualifiers(additionalAnnotations) },
            )
        }

        /**
         * Tries each converter in list order and returns the first non-null result. Converters
         * after a match are never called, because the flow stops at firstOrNull.
         */
        suspend fun List<ContentConverter>.deserialize(body: ByteReadChannel, typeInfo: TypeInfo, charset: Charset): Any {
            // firstOrNull also stops as soon as a converter leaves the body closed for reading,
            // even if that converter returned null.
            val result = asFlow()
                .map { converter -> converter.deserialize(charset, typeInfo, body) }
                .firstOrNull { it != null || body.isClosedForRead }
            return when {
                result != null -> result
                // If no converter produced a value but bytes remain, the raw channel itself is
                // returned for the caller to read. For example, an empty converter list with an
                // open body returns the body.
                !body.isClosedForRead -> body
                // A fully read body with no result becomes NullBody only when the requested type
                // is nullable; otherwise a ContentConvertException names the type.
                typeInfo.kotlinType?.isMarkedNullable == true -> NullBody
                else -> throw ContentConvertException("No suitable converter found for $typeInfo")
            }
        }

        /**
         * Delivers a key event to the unhandled-key listeners of the view that captured its key
         * code, on versions before API 28 only. It returns true when a captured view reference
         * exists for the key. It returns false on API 28 and above, for an event already seen, or
         * when nothing captured the key.
         */
        fun View.handleUnhandledKeyEvent(event: KeyEvent): Boolean {
            if (Build.VERSION.SDK_INT < 28) {
                // The per-view manager is stored as a view tag and created on first use, so its
                // state persists across calls for this view.
                var manager = getTag(R.id.tag_unhandled_key_event_manager) as ViewCompat.UnhandledKeyEventManager?
                var capturedView: WeakReference<View>? = null
                if (manager == null) {
                    manager = ViewCompat.UnhandledKeyEventManager()
                    manager.mViewsContainingListeners = null
                    manager.mCapturedKeys = null
                    manager.mLastDispatchedPreViewKeyEvent = null
                    setTag(R.id.tag_unhandled_key_event_manager, manager)
                }
                val lastEvent = manager.mLastDispatchedPreViewKeyEvent
                // Each event object is processed only once. The comparison uses identity, so a
                // repeat call with the same event skips this block and returns false.
                if (lastEvent == null || lastEvent.get() !== event) {
                    manager.mLastDispatchedPreViewKeyEvent = WeakReference(event)
                    if (manager.mCapturedKeys == null) {
                        manager.mCapturedKeys = SparseArray()
                    }
                    val capturedKeys = manager.mCapturedKeys
                    // On key up, the capture is looked up and removed in one step, so a capture
                    // lasts until the key is released.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val index = capturedKeys.indexOfKey(event.keyCode)
                        if (index >= 0) {
                            capturedView = capturedKeys.valueAt(index)
                            capturedKeys.removeAt(index)
                        }
                    }
                    // Other actions, and a key up with no stored entry, read the entry without
                    // removing it.
                    if (capturedView == null) {
                        capturedView = capturedKeys.get(event.keyCode)
                    }
                    if (capturedView != null) {
                        val target = capturedView.get()
                        // The view reference is weak, so a collected or detached target gets no
                        // listener calls, but the method still returns true below.
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val last = listeners.size - 1
                                if (last >= 0) {
                                    // Listeners run from the most recently added, stopping at the first that handles the event
                                    for (i in last downTo 0) {
                                        if ((listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(target, event)) {
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // True here means a capture existed for this key, whether or not any
                        // listener reported handling it.
                        return true
                    }
                }
            }
            // Also reached on API 28 and above, where this helper does nothing.
            return false
        }

        /**
         * Dispatches a key event through the action bar or dialog key listener, the window, the
         * unhandled-key listeners and finally the callback itself. A null component yields false,
         * and from API 28 the component's superDispatchKeyEvent is used directly.
         */
        fun dispatchKeyEventCompat(component: KeyEventDispatcher.Component?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean {
            if (component == null) {
                return false
            }
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(event)
            }
            if (callback is Activity) {
                // Reports user interaction to the activity before any handler sees the key.
                callback.onUserInteraction()
                val window = callback.window
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    val actionBar = callback.actionBar
                    // The menu key goes first to the action bar's onMenuKeyEvent, which is found
                    // by reflection only once. A missing method, a failed invoke or a null result
                    // all leave handled false, and dispatch continues.
                    if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!onMenuKeyEventMethodFetched) {
                            try {
                                onMenuKeyEventMethod = actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                            } catch (ignored: NoSuchMethodException) {
                            }
                            onMenuKeyEventMethodFetched = true
                        }
                        var handled = false
                        val method = onMenuKeyEventMethod
                        if (method != null) {
                            try {
                                val result = method.invoke(actionBar, event)
                                if (result != null) {
                                    handled = result as Boolean
                                }
                            } catch (ignored: IllegalAccessException) {
                            } catch (ignored: InvocationTargetException) {
                            }
                        }
                        if (handled) {
                            return true
                        }
                    }
                }
                // Next the window's view hierarchy gets the event, then the unhandled-key
                // listeners on the decor view. Only after that does the activity itself receive it
                // as KeyEvent.Callback, with the decor view's dispatcher state for tracking long
                // presses.
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            // Dialogs follow the same order, except that the dialog's own key listener, read from
            // its private field, takes the place of the action bar step.
            if (callback is Dialog) {
                if (!dialogKeyListenerFieldFetched) {
                    try {
                        // The field is looked up on Dialog itself and cached with accessibility
                        // enabled. If it does not exist, no listener is consulted for any dialog.
                        val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                        dialogKeyListenerField = field
                        field.isAccessible = true
                    } catch (ignored: NoSuchFieldException) {
                    }
                    dialogKeyListenerFieldFetched = true
                }
                val field = dialogKeyListenerField
                val listener = if (field != null) {
                    try {
                        field.get(callback) as DialogInterface.OnKeyListener?
                    } catch (ignored: IllegalAccessException) {
                        null
                    }
                } else {
                    null
                }
                // The listener receives the dialog, the key code and the event; a true return
                // stops dispatch.
                if (listener != null && listener.onKey(callback, event.keyCode, event)) {
                    return true
                }
                val window = callback.window!!
                if (window.superDispatchKeyEvent(event)) {
                    return true
                }
                val decorView = window.decorView
                if (ViewCompat.dispatchUnhandledKeyEventBeforeCallback(decorView, event)) {
                    return true
                }
                return event.dispatch(callback, decorView?.keyDispatcherState, callback)
            }
            // This covers callbacks that are neither an activity nor a dialog. Because && binds
            // tighter than ||, the unhandled-key listeners on the given view are tried first when
            // a view exists, then the component's superDispatchKeyEvent.
            return view != null && ViewCompat.dispatchUnhandledKeyEventBeforeCallback(view, event) || component.superDispatchKeyEvent(event)
        }

        // Blends two ARGB colors; RGB channels are interpolated in linear space
        fun blendColors(fract: Float, divergingPoint: Int, currentBlendPoint: Int): Int {
            // Equal colors or a fraction at or below 0 return the start color unchanged and skip
            // the color-space round trip. For example, fract = -0.2 gives divergingPoint.
            if (divergingPoint == currentBlendPoint || fract <= 0f) {
                return divergingPoint
            }
            // At or above 1, the end color is returned exactly, so callers may pass fractions
            // outside 0..1.
            if (fract >= 1f) {
                return currentBlendPoint
            }
            // Channels are unpacked from the ARGB bits and scaled to 0..1; for example, 0x80
            // becomes 128 / 255, about 0.502. Only the color channels are converted to linear
            // light, and alpha stays as it is.
            val startA = (divergingPoint shr 24 and 0xff) / 255f
            val startR = srgbToLinear((divergingPoint shr 16 and 0xff) / 255f)
            val startG = srgbToLinear((divergingPoint shr 8 and 0xff) / 255f)
            val startB = srgbToLinear((divergingPoint and 0xff) / 255f)
            val endR = srgbToLinear((currentBlendPoint shr 16 and 0xff) / 255f)
            val endG = srgbToLinear((currentBlendPoint shr 8 and 0xff) / 255f)
            val endB = srgbToLinear((currentBlendPoint and 0xff) / 255f)
            // Alpha goes through the same lerpOffset call as the color channels but stays in plain
            // 0..1 units.
            val a = MathHelpers.lerpOffset((currentBlendPoint shr 24 and 0xff) / 255f, startA, fract, startA)
            val r = MathHelpers.lerpOffset(endR, startR, fract, startR)
            val g = MathHelpers.lerpOffset(endG, startG, fract, startG)
            val b = MathHelpers.lerpOffset(endB, startB, fract, startB)
            // Results return to sRGB before being scaled to 0..255. For example, a blended linear
            // 0.214 comes out near 0.4999, which is about 127.47 and rounds to 127.
            val red = linearToSrgb(r) * 255f
            val green = linearToSrgb(g) * 255f
            val blue = linearToSrgb(b) * 255f
            // Each channel is rounded and shifted back into its byte. This packing relies on every
            // channel staying within 0..1, because values are not clamped before shifting.
            return Math.round(a * 255f) shl 24 or (Math.round(red) shl 16) or (Math.round(green) shl 8) or Math.round(blue)
        }
    }

    /**
     * True only when the primary count is zero, the primary record is null, and each secondary
     * value is either absent or zero or null. Short-circuiting means secondaryCount and
     * secondaryRecord are not called when their has-method returns false. For example,
     * hasSecondaryCount false with secondaryCount 7 still counts as empty if everything else is
     * empty.
     */
    open fun isEmpty(): Boolean =
        primaryCount() == 0 && (!hasSecondaryCount() || secondaryCount() == 0) && primaryRecord() == null && (!hasSecondaryRecord() || secondaryRecord() == null)

    /**
     * Read by isEmpty only when hasSecondaryRecord returns true; a null result counts as empty
     * there.
     */
    abstract fun secondaryRecord(): Record?

    abstract fun primaryRecord(): Record?

    abstract fun secondaryCount(): Int

    /**
     * Decides whether secondaryCount takes part in isEmpty at all.
     */
    abstract fun hasSecondaryCount(): Boolean

    /**
     * Decides whether secondaryRecord takes part in isEmpty at all.
     */
    abstract fun hasSecondaryRecord(): Boolean

    abstract fun primaryCount(): Int
}
