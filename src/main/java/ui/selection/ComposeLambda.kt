/*
 * Dispatches one two-argument function type to 28 different pieces of UI or data work, chosen by
 * `kind` and fed by the two captured values `first` and `second`. In every branch `first` and
 * `second` are cast to the types that kind expects, so a mismatched pair fails with a
 * ClassCastException when invoked. Apart from kind 1, each branch treats `p1` as the composer.
 * Several branches also read `p2` as an Int of change flags and either compose or call
 * `skipGroup()`. Kind 1 is pure data: it turns an optional pack into an optional row. Any kind
 * outside 0–26 falls to the `else` branch, which builds the diagnostic report column.
 */
package ui.selection

import actions.ActionViews
import android.graphics.drawable.Drawable
import banners.BannerState
import bannerviews.BannerViews
import buttons.ButtonStyle
import buttons.ButtonViews
import cards.CardScreens
import cards.CardState
import chips.ChipViews
import colors.ColorLocals
import colors.ColorPalette
import com.bumptech.glide.f_2
import completion.CompletionState
import diagnosticlambdas.DiagnosticLambda
import diagnosticresults.ResultActions
import diagnostics.DiagnosticReport
import diagnostics.DiagnosticResult
import diagnosticviews.DiagnosticViews
import goals.GoalState
import goalviews.GoalViews
import graphics.TintFilter
import handlers.RowHandler
import headers.HeaderViews
import items.ItemLists
import items.ItemScreens
import journeys.JourneyLink
import journeys.JourneyState
import journeyviews.JourneyLinkViews
import journeyviews.JourneyViews
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import layout.ColumnPolicy
import layout.Insets
import layout.SizeModifiers
import layout.SpacingModifiers
import lessonactions.LessonCallbacks
import lessons.LessonState
import lessonviews.LessonViews
import material.TextViews
import androidx.compose.ui.Alignment
import modifiers.ModifierChain
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import app.flow3.Navigator
import node.NodeFactory
import androidx.compose.ui.node.ComposeUiNode
import optionals.NoValue
import optionals.OptionalValue
import optionals.SomeValue
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packdata.Pack
import packrows.PackRow
import packs.PackRowRequest
import packs.PackSelector
import androidx.compose.foundation.pager.PagerState
import playlistdetails.PlaylistDetails
import playlistedit.PlaylistEditState
import playlistmodels.PlaylistModel
import playlistviews.PlaylistViews
import positioning.PositionModifiers
import profiles.ProfileState
import profileviews.ProfileViews
import ratingmodels.RatingModel
import ratingviews.RatingCallbacks
import ratingviews.RatingViews
import reportactions.ReportActions
import reports.ReportState
import rows.RowState
import rowviews.RowViews
import utils.ComposeUtils
import runtime.ComposerDefaults
import runtime.ComposerEngine
import runtime.ComposerHandle
import runtime.LocalKey
import runtime.LocalValuesMap
import runtime.StateHolder
import screens.Screens
import scroll.ScrollModifiers
import sections.SectionScreens
import semanticlambdas.SemanticsLambda
import semantics.SemanticsModifiers
import settings.SettingsState
import sizelambdas.SizeLambda
import stats.StatsState
import summaries.SummaryState
import summaryviews.SummaryViews
import textalign.TextAlignment
import textstyle.TextStyling
import theme.DimensionLocals
import theme.Dimensions
import theme.TypeScale
import theme.TypographyLocals
import topics.TopicState
import trackactions.TrackActions
import trackentries.TrackEntry
import tracks.TrackState

// Shared two-argument lambda; `kind` selects which content is composed.
class ComposeLambda(val kind: Int, val first: Any?, val second: Any?) : Function2<Any?, Any?, Any?> {

    // The third argument is not used.
    constructor(first: Any?, second: Any?, unusedArgument: Int, kind: Int) : this(kind, first, second)

    /**
     * Returns a value only for kind 1, which gives an OptionalValue; every other branch returns
     * Unit after composing or skipping. `p2` is read only by branches that gate on change flags,
     * and by kind 1 as the optional playback state.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Base modifier that every chain built below starts from, so each child modifier begins
        // with nothing inherited from its siblings.
        val modifierRoot = ModifierRoot.BASE
        // Sentinel returned by `rememberedValue()` when nothing is stored yet. It is compared by
        // identity (`===`) to decide whether a lambda must be created and saved.
        val empty = ComposerDefaults.EMPTY
        when (kind) {
            0 -> {
                val content = first as DrawableContent
                val drawable = second as Drawable
                val composer = p1 as ComposerHandle
                // Kinds 0 and 2 pass `ComposeUtils.changedFlags(49)`. Kinds 3, 5–7, 10–12, 15–17,
                // 19, 20 and 22–26 pass `changedFlags(1)` instead, and none of these pass-through
                // branches read `p2`.
                content.render(drawable, composer, ComposeUtils.changedFlags(49))
                return Unit
            }
            1 -> {
                // Kind 1 never touches a composer. Both call arguments are OptionalValue wrappers,
                // and the result is built from their contents.
                val selector = first as PackSelector
                val source = second as NavigationSource
                val packOpt = p1 as OptionalValue
                val trackPlaybackStateOpt = p2 as OptionalValue
                // An empty `packOpt` yields null here, which selects the NoValue result below, so
                // no row is requested without a pack.
                val pack = packOpt.value() as Pack?
                val result: OptionalValue
                if (pack == null) {
                    result = NoValue.INSTANCE
                } else {
                    // The playback state may be absent: `trackPlaybackStateOpt.value()` is cast to
                    // a nullable type and passed on as null. For example, a present pack with an
                    // empty playback optional still produces a row, built from the pack, a null
                    // state and `source`.
                    val row: PackRow = selector.rowFactory.create(
                        PackRowRequest(pack, trackPlaybackStateOpt.value() as TrackPlaybackState?, source)
                    )
                    // The created row is wrapped so callers receive the same OptionalValue shape
                    // whichever branch was taken.
                    result = SomeValue(row)
                }
                return result
            }
            2 -> {
                val card = first as CardState
                val onClick = second as Function0<Unit>
                val composer = p1 as ComposerHandle
                // The click handler is forwarded untouched; this branch only supplies the card,
                // the handler, the composer and fixed flags.
                ItemScreens.cardItem(card, onClick, composer, ComposeUtils.changedFlags(49))
                return Unit
            }
            3 -> {
                val track = first as TrackState
                val actions = second as TrackActions
                val composer = p1 as ComposerHandle
                ItemScreens.trackItem(track, actions, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            4 -> {
                // In kind 4 the callback is `first` and the card is `second`, the reverse of the
                // order kind 2 uses for its card and handler.
                val callback = first as Function1<Any?, Unit>
                val card = second as CardState
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                // Gate shared by every flag-reading branch. It passes the low bit of `changed` and
                // whether the low two bits differ from 2. For `changed` = 2 that gives (0, false);
                // for 3 it gives (1, true); for 0 it gives (0, true). When `shouldRender` returns
                // false the branch calls `skipGroup()` and composes nothing.
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The list spans the full width, a fraction of 1.0.
                    val modifier: ModifierChain = SizeModifiers.fillWidth(modifierRoot, 1.0f)
                    // The semantics lambda is created once, on the first composition that finds
                    // the sentinel. After that the stored instance is reused, because this lambda
                    // captures no inputs that could change.
                    var semantics = engine.rememberedValue()
                    if (semantics === empty) {
                        semantics = SemanticsLambda(26)
                        engine.updateRememberedValue(semantics)
                    }
                    // The final 0 is the flags argument; the card list receives the
                    // semantics-wrapped modifier, then the callback and the card.
                    ItemLists.cardList(
                        SemanticsModifiers.withSemantics(modifier, false, semantics as Function1<Any?, Unit>),
                        callback, card, composer, 0
                    )
                } else {
                    // Nothing is emitted, so what was composed before is kept as it is.
                    engine.skipGroup()
                }
                return Unit
            }
            5 -> {
                val state = first as CompletionState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                SectionScreens.completion(state, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            6 -> {
                val content = first as Function2<Any?, Any?, Any?>
                val playlist = second as PlaylistModel
                val composer = p1 as ComposerHandle
                // `content` is a Function2 supplied by the caller and is handed on as-is together
                // with the playlist.
                PlaylistViews.current(content, playlist, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            7 -> {
                val rating = first as RatingModel
                val callbacks = second as RatingCallbacks
                val composer = p1 as ComposerHandle
                RatingViews.rating(rating, callbacks, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            8 -> {
                val state = first as PlaylistEditState
                val onClick = second as Function0<Unit>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Title and cover come from the details nested in the edit state, so a state
                    // without loaded content fails here rather than in the header.
                    val details: PlaylistDetails = state.content.details
                    // Leading null, then title, cover image, the label from `f_2.a0` and the click
                    // handler; `false` and 0 complete the call.
                    HeaderViews.editableHeader(
                        null, details.title, details.cover.image,
                        f_2.a0(composer, R.string.playlist_edit_details),
                        onClick, false, composer, 0
                    )
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            9 -> {
                val state = first as PlaylistEditState
                val callback = second as Function1<Any?, Unit>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // The tracks are cast to TrackEntry items, and each contributes one chip
                    // label.
                    val tracks = state.content.tracks as Iterable<TrackEntry>
                    // Labels keep the iteration order of `tracks`; an empty track list yields an
                    // empty label list, which is passed on unchanged.
                    val labels = tracks.map { it.label() }
                    // The same callback receives every chip interaction. The trailing 48 and 8 are
                    // passed as fixed values.
                    ChipViews.chipList(labels, false, callback, null, composer, 48, 8)
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            10 -> {
                val state = first as ReportState
                val actions = second as ReportActions
                val composer = p1 as ComposerHandle
                SectionScreens.report(state, actions, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            11 -> {
                val state = first as SettingsState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                Screens.settings(state, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            12 -> {
                val row = first as RowState
                val handler = second as RowHandler
                val composer = p1 as ComposerHandle
                RowViews.row(row, handler, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            13 -> {
                val details = first as PlaylistDetails
                val callback = second as Function1<Any?, Unit>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    // Only `details.entries` and the callback come from this lambda's inputs; the
                    // remaining arguments are fixed.
                    f_2.b(null, callback, null, 0L, details.entries, composer, 0)
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            14 -> {
                val style = first as ButtonStyle
                val onClick = second as Function0<Unit>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val dimensionsKey: LocalKey = DimensionLocals.LOCAL_DIMENSIONS
                    // Both spacing values come from the Dimensions provided for the current
                    // composition. If a different local is provided, the button padding changes
                    // with it.
                    val vertical = (engine.current(dimensionsKey) as Dimensions).verticalSpacing
                    val horizontal = (engine.current(dimensionsKey) as Dimensions).itemSpacing
                    // Built in the order horizontal, vertical, horizontal, vertical. For example,
                    // itemSpacing 8 and verticalSpacing 4 give Insets(8, 4, 8, 4).
                    val insets = Insets(horizontal, vertical, horizontal, vertical)
                    val color = style.color
                    // The icon tint comes from the style's colour through a TintFilter; the click
                    // handler is `second`.
                    ButtonViews.iconButton(null, onClick, TintFilter(color, 5), 0L, insets, null, engine, 0, 41)
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            15 -> {
                val state = first as JourneyState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                JourneyViews.header(state, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            16 -> {
                val link = first as JourneyLink
                val onClick = second as Function0<Unit>
                val composer = p1 as ComposerHandle
                JourneyLinkViews.link(link, onClick, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            17 -> {
                val state = first as SummaryState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                SummaryViews.summary(state, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            18 -> {
                val topic = first as TopicState
                // The StateHolder is not read directly here. It is captured by the positioning
                // lambda created below.
                val sizeState = second as StateHolder
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val dimensionsKey: LocalKey = DimensionLocals.LOCAL_DIMENSIONS
                    val top = (engine.current(dimensionsKey) as Dimensions).itemSpacing
                    val bottom = (engine.current(dimensionsKey) as Dimensions).bottomSpacing
                    // Three of the four padding values are `itemSpacing` and the last is
                    // `bottomSpacing`. For example, itemSpacing 8 and bottomSpacing 24 give (8, 8,
                    // 8, 24).
                    val modifier: ModifierChain = SpacingModifiers.paddingEach(
                        modifierRoot,
                        (engine.current(dimensionsKey) as Dimensions).itemSpacing,
                        top,
                        (engine.current(dimensionsKey) as Dimensions).itemSpacing,
                        bottom
                    )
                    // The positioning callback is stored on first use and reused afterwards. It
                    // keeps the `sizeState` it captured at that first composition.
                    var onPositioned = engine.rememberedValue()
                    if (onPositioned === empty) {
                        onPositioned = SizeLambda(sizeState, 11)
                        engine.updateRememberedValue(onPositioned)
                    }
                    // The positioning callback wraps the padded modifier, so it reports the grid's
                    // placement after padding. The grid is given the topic's items and its palette
                    // accent.
                    CardState.grid(
                        PositionModifiers.onPositioned(modifier, onPositioned as Function1<Any?, Unit>),
                        topic.items, topic.style.palette.accent, engine, 0
                    )
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            19 -> {
                val callback = first as Function1<Any?, Unit>
                val topic = second as TopicState
                val composer = p1 as ComposerHandle
                CardScreens.topics(callback, topic, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            20 -> {
                val modifier = first as ModifierChain
                val profile = second as ProfileState
                val composer = p1 as ComposerHandle
                ProfileViews.profile(modifier, profile, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            21 -> {
                val callback = first as Function1<Any?, Unit>
                val pager = second as PagerState
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val label = f_2.a0(composer, R.string.skip)
                    // `or` does not short-circuit, so `changed` is called for both the callback
                    // and the pager on every pass, even when the first already reports a change.
                    val inputsChanged = engine.changed(callback) or engine.changed(pager)
                    var action = engine.rememberedValue()
                    // The skip action is rebuilt when either input changed or nothing is stored
                    // yet, so it never holds a stale callback or pager.
                    if (inputsChanged || action === empty) {
                        action = SelectionActions(14, callback, pager)
                        engine.updateRememberedValue(action)
                    }
                    // Only the label and the action vary; every other slot is null or fixed, with
                    // flags 0, 0 and 2041.
                    ActionViews.textAction(
                        null, label, action as Function0<Unit>, false,
                        null, null, null, null, null, null, null,
                        composer, 0, 0, 2041
                    )
                } else {
                    engine.skipGroup()
                }
                return Unit
            }
            22 -> {
                val state = first as StatsState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                Screens.stats(state, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            23 -> {
                val lesson = first as LessonState
                val callbacks = second as LessonCallbacks
                val composer = p1 as ComposerHandle
                LessonViews.lesson(lesson, callbacks, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            24 -> {
                val goal = first as GoalState
                val navigator = second as Navigator
                val composer = p1 as ComposerHandle
                GoalViews.goal(goal, navigator, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            25 -> {
                val modifier = first as ModifierChain
                val banner = second as BannerState
                val composer = p1 as ComposerHandle
                BannerViews.banner(modifier, banner, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            26 -> {
                val result = first as DiagnosticResult
                val actions = second as ResultActions
                val composer = p1 as ComposerHandle
                DiagnosticViews.result(result, actions, composer, ComposeUtils.changedFlags(1))
                return Unit
            }
            else -> {
                // Every kind without its own case lands here, so any kind other than 0–26 is
                // treated as a diagnostic report with a callback.
                val report = first as DiagnosticReport
                val callback = second as Function1<Any?, Unit>
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val engine = composer as ComposerEngine
                if (engine.shouldRender(changed and 1, (changed and 3) != 2)) {
                    val dimensionsKey: LocalKey = DimensionLocals.LOCAL_DIMENSIONS
                    // Built inside-out: symmetric padding of `screenPadding` and 0 on the base
                    // modifier, then full width, then a vertical scroll. The scroll state comes
                    // from `rememberScroll(engine)`, and the final argument is true.
                    val modifier: ModifierChain = ScrollModifiers.verticalScroll(
                        SizeModifiers.fillWidth(
                            SpacingModifiers.paddingSymmetric(
                                modifierRoot,
                                (engine.current(dimensionsKey) as Dimensions).screenPadding,
                                0.0f,
                                2
                            ),
                            1.0f
                        ),
                        ScrollModifiers.rememberScroll(engine),
                        true
                    )
                    // Column node: measure policy, locals, key hash and modifier are applied in order.
                    val policy: ColumnPolicy = ColumnPolicies.create(Arrangement.Top, Alignment.Start, engine, 0)
                    // The key hash is read before the node starts, so the value written into the
                    // node matches the enclosing group.
                    val keyHash = engine.keyHash.hashCode()
                    val locals: LocalValuesMap = engine.localValues()
                    val materialized: ModifierChain = ModifierMaterializer.materialize(engine, modifier)
                    val factory: NodeFactory = ComposeUiNode.Constructor
                    // `startNode()` opens the column node that `endNode(true)` closes at the end
                    // of this branch. Everything emitted in between becomes a child of the column.
                    engine.startNode()
                    // On first insertion a new node is built from the ComposeUiNode factory; on
                    // later passes the existing node is reused and only its values are set again.
                    if (engine.inserting) {
                        engine.createNode(factory)
                    } else {
                        engine.reuseNode()
                    }
                    ComposeUtils.setValue(engine, policy, ComposeUiNode.SetMeasurePolicy)
                    ComposeUtils.setValue(engine, locals, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeUtils.setValue(engine, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    // Runs after the key hash has been set, so the updater sees the value just
                    // written.
                    ComposeUtils.applyUpdater(engine, ComposeUiNode.APPLY_KEY_HASH)
                    ComposeUtils.setValue(engine, materialized, ComposeUiNode.SetModifier)
                    val title = f_2.a0(engine, R.string.network_diagnostic_title)
                    val typographyKey: LocalKey = TypographyLocals.LOCAL_TYPOGRAPHY
                    // Title and body use different styles from the current typography but the same
                    // primary text colour from the current palette.
                    val titleStyle: TextStyling = (engine.current(typographyKey) as TypeScale).titleStyle
                    val colorsKey: LocalKey = ColorLocals.LOCAL_COLORS
                    val titleColor = (engine.current(colorsKey) as ColorPalette).textPrimary()
                    // The title spans the full width and uses alignment value 3, while the body
                    // below uses 1.
                    TextViews.text(
                        title, SizeModifiers.fillWidth(modifierRoot, 1.0f), titleColor, null, 0L, null, 0L, null,
                        TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, engine, 48, 0, 130040
                    )
                    // One `itemSpacing` gap separates the title from the report text.
                    SpacingModifiers.spacer(
                        engine,
                        SpacingModifiers.height(modifierRoot, (engine.current(dimensionsKey) as Dimensions).itemSpacing)
                    )
                    // The report text is shown as given; an empty text still produces a text
                    // element followed by the same spacing.
                    val reportText = report.text
                    val bodyStyle: TextStyling = (engine.current(typographyKey) as TypeScale).bodyStyle
                    val bodyColor = (engine.current(colorsKey) as ColorPalette).textPrimary()
                    TextViews.text(
                        reportText, SizeModifiers.fillWidth(modifierRoot, 1.0f), bodyColor, null, 0L, null, 0L, null,
                        TextAlignment(1), 0L, 0, false, 0, 0, null, bodyStyle, engine, 48, 0, 130040
                    )
                    // A second gap of the same size sits between the report text and the buttons.
                    SpacingModifiers.spacer(
                        engine,
                        SpacingModifiers.height(modifierRoot, (engine.current(dimensionsKey) as Dimensions).itemSpacing)
                    )
                    val emailLabel = f_2.a0(engine, R.string.network_diagnostic_email_support)
                    // The email action depends only on `callback`, so a new callback forces a new
                    // lambda and the old one is not kept.
                    val emailChanged = engine.changed(callback)
                    var emailAction = engine.rememberedValue()
                    if (emailChanged || emailAction === empty) {
                        // Email and copy both wrap the same callback and differ only in the second
                        // argument, 10 or 11.
                        emailAction = DiagnosticLambda(callback, 10)
                        engine.updateRememberedValue(emailAction)
                    }
                    // The email button fills the width. Its padding call takes 0 for the first
                    // three values and `screenPadding` as the fourth, with 7 as the last argument.
                    ActionViews.primaryButton(
                        emailLabel, emailAction as Function0<Unit>, false, false,
                        SpacingModifiers.paddingWithDefaults(
                            SizeModifiers.fillWidth(modifierRoot, 1.0f), 0.0f, 0.0f, 0.0f,
                            (engine.current(dimensionsKey) as Dimensions).screenPadding, 7
                        ),
                        null, engine, 0, 44
                    )
                    val copyLabel = f_2.a0(engine, R.string.network_diagnostic_copy_to_clipboard)
                    val copyChanged = engine.changed(callback)
                    var copyAction = engine.rememberedValue()
                    // Same rule as the email action: the lambda is rebuilt when the callback
                    // changes or nothing is stored.
                    if (copyChanged || copyAction === empty) {
                        copyAction = DiagnosticLambda(callback, 11)
                        engine.updateRememberedValue(copyAction)
                    }
                    // The copy button is full width with no extra padding and passes 24576 as its
                    // first flags value, where the email button passes 0.
                    ActionViews.primaryButton(
                        copyLabel, copyAction as Function0<Unit>, false, false,
                        SizeModifiers.fillWidth(modifierRoot, 1.0f), null, engine, 24576, 44
                    )
                    // Closes the column opened by `startNode()`. Without it the title, texts,
                    // spacers and buttons would not be closed off inside this node.
                    engine.endNode(true)
                } else {
                    // When the gate says not to compose, the whole column, including its
                    // remembered actions, is left as previously composed.
                    engine.skipGroup()
                }
                // Returns Unit like every branch except kind 1.
                return Unit
            }
        }
    }
}
