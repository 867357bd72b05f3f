/*
 * Holds a single Function3 type that packs many unrelated three-argument lambdas together, and the
 * field index picks which body runs on each invoke. Several bodies are composable modifier
 * factories that wrap their work in a replace group. Others are composable content bodies that use
 * the changed-flag skip protocol, and others are layout measure blocks. The rest are plain
 * functions: they build the daily quote state, collect content keys, gate downloads to Wi-Fi,
 * decide HTTP retries and update download settings. No state is shared between cases beyond what
 * each one stores in its composer's remembered slots.
 */
package app.compose.content

import app.flow.AnimationSpecs
import app.animation.Easings
import app.animation.TransitionSegment
import app.animation.TweenAnimation
import app.bookmark2.BookmarkedItem
import app.category.PackModel
import app.clock.Clock
import app.dates.DateConversions
import app.ui.typography.CustomDimensions
import app.ui.typography.CustomTypography
import app.design.DimensionDefaults
import app.ui.typography.FontDefaults
import app.divider.DividerDefaults
import app.divider.DividerStyle
import app.download.settings.DownloadSettingsModel
import app.drawing.Backgrounds
import app.drawing.PlacementBlock
import app.coroutines2.CoroutineUtils
import kotlin.jvm.functions.Function3 as Factory3
import app.net.error.ConnectionFailedException
import app.http.RequestRetry
import app.http.RetryScope
import app.http.error.ResponseException
import app.http.request.RequestBuilder
import app.http.request.RetryRequest
import app.http.response.HttpResponseBase
import app.input.FieldPhase
import app.layout.BoxLayouts
import app.layout.ButtonRowScope
import app.layout.LayoutHelper
import app.layout.ModifierHelper
import app.layoutlambdas.MeasureCallbacks
import app.listheader.ListHeader
import app.lists.ListFactory
import app.measure.MeasurableNode
import app.measure.MeasuringScope
import androidx.compose.ui.Modifier

import app.paywall.LambdaDispatcher
import app.quavevia.continuation.LazyItemScope
import app.playlist.Playlist
import app.progress.TodayProgress
import app.quotecard.NoQuote
import app.quotecard.QuoteAvailable
import app.quotecard.QuoteUnavailable
import app.graphql.QuoteItem
import app.quotes.QuoteModel
import app.semantics.SemanticsModifiers
import app.shapes.Shapes
import app.slider.ThumbRadius
import app.spacing.EdgeInsets
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.text.TextComposables
import app.theme.ColorScheme
import app.theme.Palettes
import app.time.SystemTimeZone
import app.ui.compose2.DelayedFlagCoroutine
import app.ui.player.OffsetLayoutModifier
import app.ui.player.PlayerDimensions
import app.units.ConstraintsOps
import app.units.LayoutConstraints
import app.util.optional.Optional2
import com.braze.jetpackcompose.contentcards.`ComposableSingletons$ContentCardsListKt`
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import org.quasania.android.R

/**
 * Each instance is fixed to one behaviour by its index. Callers must pass arguments of the exact
 * types the chosen case casts to; otherwise the first cast throws ClassCastException before any
 * work is done.
 */
@Suppress("UNCHECKED_CAST")
class ComposableLambdaDispatcher(@JvmField val index: Int) :
    Factory3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on index. Indexes 0 to 28 have their own cases, and any other value, including a
     * negative one, falls into the download-settings case at the end.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        val index = this.index
        val modifierCompanion = Modifier
        // rememberedValue returns this sentinel for a slot that has never been written. Cases 7–10
        // and 22 compare against it by identity, so they build their object only on first
        // composition and reuse it afterwards.
        val empty = Composer.Empty
        when (index) {
            0 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                // Start and end calls must stay paired in every path, or the composer's group
                // structure becomes unbalanced.
                composerImpl.startReplaceGroup(2021070758)
                val result = ModifierHelper.height(modifier, ListHeader.headerHeight)
                composerImpl.endReplaceGroup()
                return result
            }
            1 -> {
                val isSubscribed = arg1 as Boolean
                val quoteOp = arg2 as Optional2<*>
                val todayProgress = arg3 as TodayProgress
                // Nothing stored (empty Optional2) gives NoQuote.
                val quote = quoteOp.orNull() as QuoteModel?
                val state = if (quote == null) {
                    NoQuote.instance
                } else {
                    val authorName = quote.authorName
                    // A quote that has an author id but a null or empty author name is treated as
                    // unavailable. A quote with no author id is still shown even without a name,
                    // and its text falls back to empty.
                    if (quote.authorId != null && (authorName == null || authorName.length == 0)) {
                        QuoteUnavailable.instance
                    } else {
                        val text = authorName ?: ""
                        // The quote is locked for non-subscribers, so isSubscribed=false gives
                        // locked=true.
                        val locked = !isSubscribed
                        val quoteId = quote.quoteId
                        val date = todayProgress.date
                        val timeZone = SystemTimeZone.zone
                        // isToday is true only when the progress date equals the local date
                        // derived from Clock.now().
                        val isToday = date == DateConversions.toLocalDate(Clock.now())
                        QuoteAvailable(QuoteItem(text, quoteId, isToday, locked))
                    }
                }
                return state
            }
            2 -> {
                val packs = arg1 as List<PackModel>
                val playlists = arg2 as List<Playlist>
                val bookmarkedSessions = arg3 as List<BookmarkedItem>
                // Bookmarks add two kinds of key, the session id and the content id, and playlists
                // below do the same.
                val bookmarkedIds = bookmarkedSessions.map { it.session().id }
                val bookmarkedKeys = bookmarkedSessions.map { it.contentId() }
                // Only packs whose sessions all carry the flag contribute their sessions
                val includedPacks = packs.filter { pack -> pack.sessions.all { it.isIncluded } }
                val packSessions = includedPacks.flatMap { it.sessions }
                val packSessionIds = packSessions.map { it.id }
                val playlistItems = playlists.flatMap { it.items }
                val playlistSessions = playlistItems.map { it.session() }
                val playlistSessionIds = playlistSessions.map { it.id }
                val playlistKeys = playlistItems.map { it.contentId() }
                // The concatenation order sets the result order: bookmark keys, bookmark ids, pack
                // ids, playlist keys, playlist ids. distinct keeps the first occurrence, so an id
                // 7 present both as a bookmark id and in a pack appears once, at the bookmark
                // position.
                return (bookmarkedKeys + bookmarkedIds + packSessionIds + playlistKeys + playlistSessionIds).distinct()
            }
            3 -> {
                val style = arg1 as DividerStyle
                val composer = arg2 as Composer
                var changed = arg3 as Int
                // Bits 1–2 describe the style argument. When the caller left them unknown (0), the
                // composer is asked, and the flags record 4 for changed or 2 for the same value.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((composer as Composer).changed(style)) 4 else 2)
                }
                // With changed=0 and an unchanged style, changed becomes 2 and 2 and 0x13 is 2,
                // which is not 18, so the body runs. Only 18 (style same and bit 0x10 set, bit 0
                // clear) lets shouldExecute consider skipping.
                val shouldRun = (changed and 0x13) != 18
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    // Draws a full-width box whose height is the divider thickness, with symmetric
                    // vertical padding, filled with the style's color as a rectangle.
                    BoxLayouts.box(
                        Backgrounds.background(
                            ModifierHelper.height(
                                ModifierHelper.fillMaxWidth(
                                    LayoutHelper.paddingSymmetric(modifierCompanion, 0.0f, DividerDefaults.verticalPadding, 1),
                                    1.0f
                                ),
                                DividerDefaults.thickness
                            ),
                            style.color,
                            Shapes.rectangle
                        ),
                        composer,
                        0
                    )
                } else {
                    // When skipping, skipToGroupEnd keeps the output from the previous
                    // composition.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                arg1 as ButtonRowScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Only flag bit 0x10 set with bit 0 clear (value 16 after masking with 0x11) makes
                // the body eligible to skip.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    val text = com.bumptech.glide.f_2.a0(composer, R.string.ok)
                    val typographyLocal = FontDefaults.localTypography
                    val composerImpl1 = composer as Composer
                    // Typography and colors come from composition locals, so the text follows
                    // whatever theme the caller's tree provides.
                    val style = (composerImpl1.consume(typographyLocal) as CustomTypography).buttonText
                    TextComposables.text(
                        text,
                        null,
                        (composerImpl1.consume(Palettes.localColors) as ColorScheme).buttonTextColor(),
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        131066
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val segment = arg1 as TransitionSegment
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(1849239065)
                val focused = FieldPhase.Focused
                val unfocusedEmpty = FieldPhase.UnfocusedEmpty
                val spec: Any
                // Chooses the animation spec by phase pair. Focused to UnfocusedEmpty uses a 67 ms
                // linear tween.
                if (segment.transitionsBetween(focused, unfocusedEmpty)) {
                    spec = AnimationSpecs.tween(67, 0, Easings.linear, 2)
                } else if (!segment.transitionsBetween(unfocusedEmpty, focused) &&
                    !segment.transitionsBetween(FieldPhase.UnfocusedNotEmpty, unfocusedEmpty)
                ) {
                    spec = AnimationSpecs.spring(0.0f, 0.0f, null, 7)
                } else {
                    val easing = Easings.linear
                    // A linear TweenAnimation built from 83 and 67, used for the two phase pairs
                    // excluded above.
                    spec = TweenAnimation(83, 67, easing)
                }
                composerImpl.endReplaceGroup()
                return spec
            }
            6 -> {
                arg1 as List<*>
                val isWifiConnected = arg2 as Boolean
                val downloadSettings = arg3 as DownloadSettingsModel
                // Returns true only when downloads are restricted to Wi-Fi and Wi-Fi is not
                // connected. An unrestricted setting gives false, and so does a restricted one
                // while on Wi-Fi. The list argument is cast but not read.
                return if (!downloadSettings.isDownloadRestrictedToWiFi || isWifiConnected) false else true
            }
            7 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-2092653242)
                // The semantics lambda is remembered once per group, so the same instance is
                // passed on every recomposition. Cases 8–10 repeat this with other
                // LambdaDispatcher indexes and their own group keys.
                var properties = composerImpl.rememberedValue()
                if (properties === empty) {
                    properties = LambdaDispatcher(19)
                    composerImpl.updateRememberedValue(properties)
                }
                // The false passed to semantics and the remembered properties lambda are the same
                // in cases 7–10; only the LambdaDispatcher index differs.
                val result = SemanticsModifiers.semantics(modifier, false, properties as Function1<Any?, Unit>)
                composerImpl.endReplaceGroup()
                return result
            }
            8 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-2126173963)
                var properties = composerImpl.rememberedValue()
                if (properties === empty) {
                    properties = LambdaDispatcher(16)
                    composerImpl.updateRememberedValue(properties)
                }
                val result = SemanticsModifiers.semantics(modifier, false, properties as Function1<Any?, Unit>)
                composerImpl.endReplaceGroup()
                return result
            }
            9 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-538705138)
                var properties = composerImpl.rememberedValue()
                if (properties === empty) {
                    properties = LambdaDispatcher(18)
                    composerImpl.updateRememberedValue(properties)
                }
                val result = SemanticsModifiers.semantics(modifier, false, properties as Function1<Any?, Unit>)
                composerImpl.endReplaceGroup()
                return result
            }
            10 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(1499011795)
                var properties = composerImpl.rememberedValue()
                if (properties === empty) {
                    properties = LambdaDispatcher(17)
                    composerImpl.updateRememberedValue(properties)
                }
                val result = SemanticsModifiers.semantics(modifier, false, properties as Function1<Any?, Unit>)
                composerImpl.endReplaceGroup()
                return result
            }
            // Delegates directly to the content-cards singleton for ButtonRowScope content,
            // passing all three arguments through.
            11 -> return `ComposableSingletons$ContentCardsListKt`.a(
                arg1 as ButtonRowScope,
                arg2 as Composer,
                arg3 as Int
            )
            12 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-354707643)
                val result = ListFactory.styled(modifier)
                composerImpl.endReplaceGroup()
                return result
            }
            13 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-2061515149)
                val result = LayoutHelper.withTopInsets(modifier)
                composerImpl.endReplaceGroup()
                return result
            }
            14 -> {
                val scope = arg1 as MeasuringScope
                val measurable = arg2 as MeasurableNode
                val constraints = arg3 as LayoutConstraints
                // The bleed is converted to pixels with the scope's density before any width
                // arithmetic.
                val bleed = scope.toPx(PlayerDimensions.bleed)
                // The child is measured at a fixed width of the maximum width plus twice the
                // bleed, but the layout reports only the maximum width. With a max width of 360
                // and a bleed of 16, the child gets 392 and the layout reports 360.
                val width = bleed * 2 + LayoutConstraints.maxWidth(constraints.packed)
                val placeable = measurable.measure(LayoutConstraints.copyWith(constraints.packed, width, width, 0, 0, 12))
                return MeasuringScope.layoutWith(
                    scope,
                    LayoutConstraints.maxWidth(constraints.packed),
                    placeable.height,
                    OffsetLayoutModifier(placeable, bleed, 0)
                )
            }
            15 -> {
                arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                // Cases 15 and 16 have identical bodies: a spacer whose height is itemSpacing from
                // the local dimensions.
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    LayoutHelper.spacer(
                        composerImpl,
                        ModifierHelper.fixedHeight(
                            modifierCompanion,
                            (composerImpl.consume(DimensionDefaults.localDimensions) as CustomDimensions).itemSpacing
                        )
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    LayoutHelper.spacer(
                        composerImpl,
                        ModifierHelper.fixedHeight(
                            modifierCompanion,
                            (composerImpl.consume(DimensionDefaults.localDimensions) as CustomDimensions).itemSpacing
                        )
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(1686459626)
                // Only the top padding is taken from the local dimensions' topSpacing. The start,
                // end and bottom values are passed as zero.
                val result = LayoutHelper.paddingSides(
                    modifier,
                    0.0f,
                    (composerImpl.consume(DimensionDefaults.localDimensions) as CustomDimensions).topSpacing,
                    0.0f,
                    0.0f,
                    13
                )
                composerImpl.endReplaceGroup()
                return result
            }
            18 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-229334813)
                // A fixed height of 44 is applied regardless of theme.
                val result = ModifierHelper.height(modifier, 44f)
                composerImpl.endReplaceGroup()
                return result
            }
            19 -> {
                arg1 as RetryScope
                arg2 as RetryRequest
                val cause = arg3 as Throwable
                val retryKey = RequestRetry.key
                // The error is unwrapped first, so connection, response and socket-timeout errors
                // are matched at their root cause.
                val rootCause = CoroutineUtils.unwrapCause(cause)
                // Returns false for those errors and true for anything else. The
                // CancellationException check uses the wrapped cause, not the unwrapped root.
                return if (rootCause is ConnectionFailedException || rootCause is ResponseException ||
                    rootCause is SocketTimeoutException || cause is CancellationException
                ) false else true
            }
            20 -> {
                arg1 as RetryScope
                arg2 as RequestBuilder
                val response = arg3 as HttpResponseBase
                val code = response.status().code
                // True only for status codes from 500 through 599. For example, 503 gives true,
                // while 404 and 600 give false.
                return if (500 > code || code >= 600) false else true
            }
            21 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(342219780)
                val result = LayoutHelper.withBottomInsets(modifier)
                composerImpl.endReplaceGroup()
                return result
            }
            22 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(-798227214)
                // Two remembered slots are read in a fixed order, first the flag state and then
                // the effect. Reordering them would mix up the values on recomposition.
                var state = composerImpl.rememberedValue()
                if (state === empty) {
                    state = ComposeHelpers.mutableStateOf(false)
                    composerImpl.updateRememberedValue(state)
                }
                val flag = state as MutableState<*>
                val key = Unit
                var effect = composerImpl.rememberedValue()
                if (effect === empty) {
                    effect = DelayedFlagCoroutine(flag, null, 0)
                    composerImpl.updateRememberedValue(effect)
                }
                // The key is Unit, so the effect is launched once while this group stays in
                // composition and is not restarted on recomposition.
                ComposeHelpers.launchedEffect(composerImpl, key, effect as Function2<Any?, Any?, Any?>)
                // The modifier is wrapped with afterDelay only once the shared flag, which starts
                // false, reads true. Until then the input modifier is returned unchanged.
                val result = if (flag.value as Boolean) LayoutHelper.afterDelay(modifier) else modifier
                composerImpl.endReplaceGroup()
                return result
            }
            23 -> {
                val scope = arg1 as MeasuringScope
                // The child is measured with the incoming constraints unchanged, and the layout
                // takes exactly its width and height.
                val placeable = (arg2 as MeasurableNode).measure((arg3 as LayoutConstraints).packed)
                return MeasuringScope.layoutWithLines(
                    scope,
                    placeable.width,
                    placeable.height,
                    MeasureCallbacks(3),
                    PlacementBlock(placeable, 1)
                )
            }
            24 -> {
                val scope = arg1 as MeasuringScope
                val measurable = arg2 as MeasurableNode
                val constraints = arg3 as LayoutConstraints
                val radius = scope.toPx(ThumbRadius.size)
                val packed = constraints.packed
                val placeable = measurable.measure(
                    LayoutConstraints.copyWith(packed, 0, radius * 2 + LayoutConstraints.maxWidth(packed), 0, 0, 13)
                )
                return MeasuringScope.layoutWith(
                    scope,
                    LayoutConstraints.maxWidth(constraints.packed),
                    placeable.height,
                    OffsetLayoutModifier(placeable, radius, 1)
                )
            }
            25 -> {
                val scope = arg1 as MeasuringScope
                val measurable = arg2 as MeasurableNode
                val constraints = arg3 as LayoutConstraints
                val inset = scope.toPx(EdgeInsets.horizontal)
                val packed = constraints.packed
                val totalInset = inset * 2
                // The constraints are offset by twice the horizontal inset, and the reported width
                // subtracts that total. A child 336 wide with an inset of 8 reports a width of
                // 320.
                val placeable = measurable.measure(ConstraintsOps.offset(totalInset, 0, packed))
                val height = placeable.height
                return MeasuringScope.layoutWith(
                    scope,
                    placeable.width - totalInset,
                    height,
                    OffsetLayoutModifier(placeable, inset, 3)
                )
            }
            26 -> {
                val scope = arg1 as MeasuringScope
                val measurable = arg2 as MeasurableNode
                val constraints = arg3 as LayoutConstraints
                val inset = scope.toPx(EdgeInsets.vertical)
                val packed = constraints.packed
                val totalInset = inset * 2
                // This is the vertical counterpart of case 25. Twice the vertical inset is applied
                // to the height constraint and subtracted from the reported height, while the
                // width is passed through.
                val placeable = measurable.measure(ConstraintsOps.offset(0, totalInset, packed))
                val height = placeable.height - totalInset
                return MeasuringScope.layoutWith(
                    scope,
                    placeable.width,
                    height,
                    OffsetLayoutModifier(placeable, inset, 2)
                )
            }
            27 -> {
                arg1 as LazyItemScope
                val composer = arg2 as Composer
                val changed = arg3 as Int
                val shouldRun = (changed and 0x11) != 16
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute(shouldRun, changed and 1)) {
                    // Draws the list header inside a lazy item, skipping when the flags allow, as
                    // in cases 15 and 16.
                    ListHeader.draw(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val modifier = arg1 as Modifier
                val composerImpl = arg2 as Composer
                arg3 as Int
                composerImpl.startReplaceGroup(488300788)
                val result = ListFactory.styled(modifier)
                composerImpl.endReplaceGroup()
                return result
            }
            else -> {
                val settings = arg1 as DownloadSettingsModel
                val numberOfSmartDownloadedFiles = arg2 as Int
                val downloadedCourses = arg3 as List<*>
                // The third argument is true when at least one downloaded course exists. The count
                // of smart-downloaded files is passed through as given.
                return DownloadSettingsModel.withDownloads(
                    settings,
                    numberOfSmartDownloadedFiles,
                    !downloadedCourses.isEmpty(),
                    31
                )
            }
        }
    }
}
