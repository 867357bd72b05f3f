/*
 * Dispatches one shared three-argument invoke on screenIndex to very different jobs. Indices 0, 4,
 * 12, 13 and any unlisted value turn p1 into a new Modifier, 7 and 8 combine plain state values,
 * and the rest emit composable content through the Composer passed as p2 and return Unit. Most
 * content cases read the changed flags from p3 and ask the composer whether to run; when it
 * declines, they call skipToGroupEnd so the earlier output stays. Callbacks are kept in remembered
 * slots so the same instance survives recomposition. The meaning of p1 and p3 therefore depends
 * entirely on the index fixed at construction.
 */
package app.banner2

import app.store.ComposeHelpers

import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import app.functions.u_2
import app.actions.ActionLambda
import app.auth.LogoutState
import app.brand.BrandTheme
import app.callbacks.CallbackLambda
import app.cardactions.CardClickLambda
import app.cards.CardDimensions
import app.cards.CardStyles
import app.colors.ColorLocals
import kotlin.jvm.functions.Function3 as Factory3
import app.icons.IconButtons
import app.images.RemoteImages
import app.insets.InsetHelpers
import app.labels.OptionLabels
import app.modifiers.ModifierExtensions
import app.options.OptionRows
import app.placeholders.ScreenPlaceholders
import app.playback.PlaybackState
import app.playback.Playing
import app.playerstate.IdlePlayerState
import app.playerstate.PlayerStateModel
import app.progress.ProgressViews
import app.theme.DimensionLocals
import com.braze.jetpackcompose.contentcards.ContentCardsList
import com.braze.jetpackcompose.contentcards.styling.BrazeCaptionedImageContentCardStyling
import com.braze.jetpackcompose.contentcards.styling.BrazeTextAnnouncementContentCardStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardListStyling
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import app.favorites.k7
import f2.d0_2
import g0.f2_2
import g0.u1_2
import androidx.compose.runtime.Composer
import di.factories.x0_2
import org.quasania.android.R

/**
 * Composable slots, modifier builders and state combiners selected by [screenIndex].
 */
class ScreenContentLambda(
    val screenIndex: Int,
) : Factory3<Any?, Any?, Any?, Any?> {

    /**
     * Every branch casts p1, p2 and p3 to the types its index expects, so a caller that passes
     * other types gets a ClassCastException. The values empty, rectangle and modifierCompanion are
     * read once up front and shared by several branches.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val empty = Composer.Empty
        val rectangle = d0_2.b
        val modifierCompanion = Modifier
        return when (screenIndex) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                // Modifier cases wrap their work in a replace group with a fixed key and return
                // the built Modifier. Here spacingMedium from the dimension locals is applied to
                // the incoming modifier through f2_2.d.
                impl.startReplaceGroup(1088869660)
                val result = f2_2.d(modifier, impl.consume(DimensionLocals.LocalDimensions).spacingMedium)
                impl.endReplaceGroup()
                result
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                // Nothing is emitted when the body runs; the only effect is skipping the group
                // when the composer declines to execute.
                if (!impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val painter = com.bumptech.glide.g_2.P(R.drawable.ic_example, composer, 6)
                    val endPadding = impl.consume(DimensionLocals.LocalDimensions).spacingSmall
                    val iconModifier = g0.c_2.G(Modifier, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    // The click handler is created and stored only while the slot still holds
                    // Composer.Empty, so later recompositions read back the same ActionLambda
                    // instance.
                    var onClick = impl.rememberedValue()
                    if (onClick === empty) {
                        onClick = ActionLambda(10)
                        impl.updateRememberedValue(onClick)
                    }
                    IconButtons.HeaderIcon(432, composer, "", onClick as Function0<Unit>, painter, iconModifier)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits a single placeholder-styled element whose modifier starts from the
                    // plain Modifier companion, with k7.a_2 applied through f2_2.d.
                    g0.p_2.a(f2_2.d(ModifierExtensions.withPlaceholder(modifierCompanion), k7.a_2), composer, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                impl.startReplaceGroup(-128137273)
                // Applies the theme's backgroundPrimary colour together with the shared rectangle
                // value to the incoming modifier. Case 12 does the same with backgroundSecondary.
                val result = u_2.e(modifier, impl.consume(ColorLocals.LocalColors).backgroundPrimary(), rectangle)
                impl.endReplaceGroup()
                result
            }
            5 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits one element whose modifier is built from spacingLarge; no other
                    // content is produced.
                    g0.c_2.g(impl, f2_2.l(modifierCompanion, impl.consume(DimensionLocals.LocalDimensions).spacingLarge))
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val bottomPadding = impl.consume(DimensionLocals.LocalDimensions).spacingExtraLarge
                    val rowModifier = g0.c_2.G(Modifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    // Two remembered slots are read in a fixed order: first the click handler,
                    // then the change callback. The composer matches slots by call order, so
                    // reordering these reads or making one conditional would hand each read the
                    // other's stored value.
                    var onClick = impl.rememberedValue()
                    if (onClick === empty) {
                        onClick = ActionLambda(15)
                        impl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    var onChange = impl.rememberedValue()
                    if (onChange === empty) {
                        onChange = CallbackLambda(6)
                        impl.updateRememberedValue(onChange)
                    }
                    OptionRows.OptionRow(
                        rowModifier,
                        clickAction,
                        onChange as Function1<Any?, Unit>,
                        OptionLabels.DEFAULT,
                        0L,
                        impl,
                        3504,
                        16
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val isUserLoggedIn = p1 as Boolean
                val logoutState = p2 as LogoutState
                val isForcedLogoutInProgress = (p3 as Boolean)
                // The result is true only when the user is not logged in and either logoutState is
                // not LoggedIn or a forced logout is in progress. Example: false, LoggedIn, false
                // gives the negation of (true && true), which is false. False, LoggedIn, true
                // gives the negation of (true && false), which is true. Any call with
                // isUserLoggedIn true yields false.
                !((isUserLoggedIn || logoutState == LogoutState.LoggedIn) &&
                    (isUserLoggedIn || !isForcedLogoutInProgress))
            }
            8 -> {
                val playerStateModel = p1 as PlayerStateModel
                val playbackState = p2 as PlaybackState
                val showBatteryOptimizationDialog = p3 as Boolean
                // Only an active playback exposes the real player state
                if (playbackState is Playing) {
                    // showBatteryOptimizationDialog passes through unchanged in both branches;
                    // only the first element of the pair depends on the playback state.
                    Pair(playerStateModel, showBatteryOptimizationDialog)
                } else {
                    Pair(IdlePlayerState, showBatteryOptimizationDialog)
                }
            }
            9 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits only the loading indicator; p1 is ignored.
                    ProgressViews.LoadingIndicator(null, 0L, 0.0f, null, composer, 0, 15)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                // p1 must be a CaptionedImageCard, because the cast below fails for any other Card
                // type. Unlike the other content cases, this one reads no changed flags and never
                // skips.
                val card = p1 as Card
                val composer = p2 as Composer
                val captionedCard = card as CaptionedImageCard
                val imageUrl = captionedCard.imageUrl
                val altImageText = captionedCard.altImageText
                val fullWidth = f2_2.c(modifierCompanion, 1.0f)
                RemoteImages.RemoteImage(
                    imageUrl,
                    altImageText,
                    if (captionedCard.aspectRatio > 0.0f) {
                        g0.c_2.k(fullWidth, captionedCard.aspectRatio, false)
                    } else {
                        f2_2.s(fullWidth, null, 3)
                    },
                    null,
                    null,
                    x2.h_2.b,
                    0,
                    composer,
                    1572864,
                    1976
                )
                Unit
            }
            11 -> {
                val paddingValues = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits masked by 6 are clear, the composer is asked whether paddingValues
                // changed since the last pass, and 4 is or-ed in if it did, otherwise 2. Example:
                // an incoming changed of 0 with new padding becomes 4, and that value then feeds
                // the skip check below.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(paddingValues)) 4 else 2
                }
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val fillMaxSize = f2_2.c
                    // Starts from fillMaxSize, applies paddingValues through g0.c_2.B, then passes
                    // InsetHelpers.bottomPadding as the last edge argument to g0.c_2.G.
                    val boxModifier = g0.c_2.G(
                        g0.c_2.B(fillMaxSize, paddingValues),
                        0.0f,
                        0.0f,
                        0.0f,
                        InsetHelpers.bottomPadding(composer),
                        7
                    )
                    // The box's children are placed by a measure policy aligned to TopCenter. The
                    // key hash, the local map and the materialized modifier are gathered now
                    // because they are written into the node right after it starts.
                    val measurePolicy = g0.p_2.d(Alignment.TopCenter, false)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.currentCompositionLocalMap
                    val boxContentModifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Starts the box node. A new node is created only while inserting (S),
                    // otherwise the existing node is reused; impl.endNode() below closes it.
                    impl.startReusableNode()
                    if (impl.S) {
                        impl.createNode(nodeFactory)
                    } else {
                        impl.useNode()
                    }
                    // These calls must run after the node is created or reused and before any
                    // child is emitted. Each one writes a property onto the current node: the
                    // measure policy, the resolved locals and the key hash, then reconcile runs
                    // before the modifier is set.
                    ComposeHelpers.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    ComposeHelpers.set(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    ComposeHelpers.reconcile(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    ComposeHelpers.set(composer, boxContentModifier, ComposeUiNode.SetModifier)
                    val cardWidth = CardDimensions.CARD_WIDTH
                    // The list width argument is twice paddingMedium plus CARD_WIDTH; for example,
                    // 16 and 300 give 332. The resulting modifier is then combined with
                    // fillMaxSize.
                    val listModifier = f2_2.r(
                        modifierCompanion,
                        BrandTheme.dimens(composer).paddingMedium * 2 + cardWidth,
                        1
                    ).j(fillMaxSize)
                    val transparent = f2.u_2.h
                    // The header style uses bodySmall in textPrimary. The title, description and
                    // action-hint styles below pair titleMedium, bodySmall and bodyMedium with
                    // textPrimary, textSecondary and textTertiary.
                    val headerStyle = x0_2.a(
                        BrandTheme.typography(composer).bodySmall,
                        BrandTheme.colors(composer).textPrimary(),
                        0L, null, null, 0L, 3, 0L, null, null,
                        16744446
                    )
                    val listPadding = BrandTheme.dimens(composer).paddingMedium
                    val itemSpacing = BrandTheme.dimens(composer).paddingMedium
                    // paddingMedium is passed twice here, once as listPadding and once as
                    // itemSpacing.
                    val listStyling = ContentCardListStyling(listModifier, listPadding, itemSpacing, transparent, headerStyle, null)
                    val cardModifier = u_2.e(
                        c2.h_2.c(f2_2.c(modifierCompanion, 1.0f), o0.f_2.b(BrandTheme.dimens(composer).cornerRadius)),
                        BrandTheme.colors(composer).cardBackground(),
                        rectangle
                    )
                    val borderWidth = 0f
                    val cardPadding = BrandTheme.dimens(composer).paddingMedium
                    val titleStyle = x0_2.a(
                        BrandTheme.typography(composer).titleMedium,
                        BrandTheme.colors(composer).textPrimary(),
                        0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    val descriptionStyle = x0_2.a(
                        BrandTheme.typography(composer).bodySmall,
                        BrandTheme.colors(composer).textSecondary(),
                        0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    val actionHintStyle = x0_2.a(
                        BrandTheme.typography(composer).bodyMedium,
                        BrandTheme.colors(composer).textTertiary(),
                        0L, null, null, 0L, 0, 0L, null, null,
                        16777214
                    )
                    // The captioned-image styling takes CardStyles.imageStyle, four consecutive
                    // paddingMedium arguments, one paddingLarge and one further paddingMedium. The
                    // text-announcement styling below repeats the same padding pattern without an
                    // image style.
                    val captionedStyling = BrazeCaptionedImageContentCardStyling(
                        null, 0, null, 0L, 0L, null, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f,
                        CardStyles.imageStyle,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        null, null, null, 0L, 0L, null, false, 0L, 0L, false,
                        BrandTheme.dimens(composer).paddingLarge,
                        0L, 0L, false,
                        BrandTheme.dimens(composer).paddingMedium,
                        2145452031, 7, null
                    )
                    val textAnnouncementStyling = BrazeTextAnnouncementContentCardStyling(
                        null, 0, null, 0L, 0L, null, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L, 0.0f, 0.0f,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        BrandTheme.dimens(composer).paddingMedium,
                        null, null, null, 0L, 0L, null, false,
                        BrandTheme.dimens(composer).paddingLarge,
                        0L, 0L, false, 0L, 0L, false,
                        BrandTheme.dimens(composer).paddingMedium,
                        -135200769, 3, null
                    )
                    // cardStyling bundles cardModifier, transparent, borderWidth 0, cardPadding
                    // and the three text styles, together with both per-type stylings built above.
                    val cardStyling = ContentCardStyling(
                        cardModifier, 0, null, 0L, null, null, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        transparent, borderWidth, 0.0f, 0.0f, cardPadding, transparent,
                        titleStyle, descriptionStyle, actionHintStyle, 0L, 0L, 0L,
                        null, textAnnouncementStyling, null, captionedStyling, 197238782, null
                    )
                    // The card click handler is remembered the same way as the other callbacks, so
                    // ContentCardsList keeps receiving one stable Function1 across recompositions.
                    var onCardClicked = impl.rememberedValue()
                    if (onCardClicked === empty) {
                        onCardClicked = CardClickLambda(8)
                        impl.updateRememberedValue(onCardClicked)
                    }
                    ContentCardsList(
                        null, null, null, onCardClicked as Function1<Card, Boolean>, null, null, null,
                        listStyling, cardStyling, false, composer,
                        (ContentCardListStyling.`$stable` shl 21) or 0xc00 or (ContentCardStyling.`$stable` shl 24),
                        631
                    )
                    // Closes the node opened by startReusableNode. ContentCardsList is emitted
                    // before this call, so its output becomes the box's children.
                    impl.endNode()
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                impl.startReplaceGroup(829355535)
                val result = u_2.e(modifier, impl.consume(ColorLocals.LocalColors).backgroundSecondary(), rectangle)
                impl.endReplaceGroup()
                result
            }
            13 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                impl.startReplaceGroup(-637287083)
                val result = c2.h_2.a(modifier, 0.0f)
                impl.endReplaceGroup()
                result
            }
            14 -> {
                val paddingValues = p1 as u1_2
                val composer = p2 as Composer
                var changed = p3 as Int
                // Uses the same change-flag derivation as case 11: the padding's change state is
                // looked up only when the caller left those bits unset.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as Composer).changed(paddingValues)) 4 else 2
                }
                val impl = composer as Composer
                if (impl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    ScreenPlaceholders.ScreenPlaceholder(g0.c_2.B(modifierCompanion, paddingValues), 0L, null, composer, 0, 6)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                val impl = composer as Composer
                // Like case 1, this slot emits nothing.
                if (!impl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    impl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Every screenIndex not matched above, including negative values and values over
                // 15, lands here and expects p1 to be a Modifier. spacingLarge is passed as the
                // second argument to g0.c_2.E.
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val impl = composer as Composer
                impl.startReplaceGroup(1931555984)
                val result = g0.c_2.E(modifier, 0.0f, impl.consume(DimensionLocals.LocalDimensions).spacingLarge, 1)
                impl.endReplaceGroup()
                result
            }
        }
    }
}
