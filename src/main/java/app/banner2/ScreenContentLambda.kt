package app.banner2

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
import app.store.i0_2
import di.factories.x0_2
import org.quasania.android.R
import y1.r_2

/**
 * Composable slots, modifier builders and state combiners selected by [screenIndex].
 */
class ScreenContentLambda(
    val screenIndex: Int,
) : Factory3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // The composer's empty marker, compared by identity to tell whether a remembered slot has
        // been filled yet.
        val empty = h1.m.a
        val rectangle = d0_2.b
        val modifierCompanion = y1.o_2.b
        return when (screenIndex) {
            0 -> {
                val modifier = p1 as r_2
                val composer = p2 as h1.n_2
                val impl = composer as i0_2
                // Modifier builders for indices 0, 4, 12, 13 and the fallback wrap their work in a
                // group with a fixed key and close it before returning the modifier.
                impl.Y(1088869660)
                val result = f2_2.d(modifier, impl.j(DimensionLocals.LocalDimensions).spacingMedium)
                impl.p(false)
                result
            }
            1 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                // Indices 1 and 15 draw nothing; they only skip when the composer allows it.
                if (!impl.O(changed and 1, (changed and 0x11) != 16)) {
                    impl.R()
                }
                Unit
            }
            2 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x11) != 16)) {
                    val painter = com.bumptech.glide.g_2.P(R.drawable.ic_example, composer, 6)
                    val endPadding = impl.j(DimensionLocals.LocalDimensions).spacingSmall
                    val iconModifier = g0.c_2.G(y1.o_2.b, 0.0f, 0.0f, endPadding, 0.0f, 11)
                    // The click lambda is stored in the composer once and reused on later
                    // recompositions, so the icon button sees the same instance each time.
                    var onClick = impl.L()
                    if (onClick === empty) {
                        onClick = ActionLambda(10)
                        impl.j0(onClick)
                    }
                    IconButtons.HeaderIcon(432, composer, "", onClick as Function0<Unit>, painter, iconModifier)
                } else {
                    impl.R()
                }
                Unit
            }
            3 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x11) != 16)) {
                    g0.p_2.a(f2_2.d(ModifierExtensions.withPlaceholder(modifierCompanion), k7.a_2), composer, 0)
                } else {
                    impl.R()
                }
                Unit
            }
            4 -> {
                val modifier = p1 as r_2
                val composer = p2 as h1.n_2
                val impl = composer as i0_2
                impl.Y(-128137273)
                val result = u_2.e(modifier, impl.j(ColorLocals.LocalColors).backgroundPrimary(), rectangle)
                impl.p(false)
                result
            }
            5 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x11) != 16)) {
                    g0.c_2.g(impl, f2_2.l(modifierCompanion, impl.j(DimensionLocals.LocalDimensions).spacingLarge))
                } else {
                    impl.R()
                }
                Unit
            }
            6 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x11) != 16)) {
                    val bottomPadding = impl.j(DimensionLocals.LocalDimensions).spacingExtraLarge
                    val rowModifier = g0.c_2.G(y1.o_2.b, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
                    var onClick = impl.L()
                    if (onClick === empty) {
                        onClick = ActionLambda(15)
                        impl.j0(onClick)
                    }
                    val clickAction = onClick as Function0<Unit>
                    // Each L call reads the next remembered slot, so the click handler and the
                    // change handler must keep this order.
                    var onChange = impl.L()
                    if (onChange === empty) {
                        onChange = CallbackLambda(6)
                        impl.j0(onChange)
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
                    impl.R()
                }
                Unit
            }
            7 -> {
                val isUserLoggedIn = p1 as Boolean
                val logoutState = p2 as LogoutState
                val isForcedLogoutInProgress = (p3 as Boolean)
                // True only when the user is logged out and either the logout state has left
                // LoggedIn or a forced logout is running. For example, false, LoggedIn, true gives
                // true, and false, LoggedIn, false gives false.
                !((isUserLoggedIn || logoutState != LogoutState.LoggedIn) &&
                    (isUserLoggedIn || !isForcedLogoutInProgress))
            }
            8 -> {
                val playerStateModel = p1 as PlayerStateModel
                val playbackState = p2 as PlaybackState
                val showBatteryOptimizationDialog = p3 as Boolean
                // Only an active playback exposes the real player state
                if (playbackState is Playing) {
                    // The battery dialog flag passes through unchanged; only the player state is
                    // swapped for the idle state.
                    Pair(playerStateModel, showBatteryOptimizationDialog)
                } else {
                    Pair(IdlePlayerState, showBatteryOptimizationDialog)
                }
            }
            9 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x11) != 16)) {
                    ProgressViews.LoadingIndicator(null, 0L, 0.0f, null, composer, 0, 15)
                } else {
                    impl.R()
                }
                Unit
            }
            10 -> {
                val card = p1 as Card
                val composer = p2 as h1.n_2
                // This cast throws if the card is not a captioned image card, so this slot must
                // only be given captioned image cards.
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
                val composer = p2 as h1.n_2
                var changed = p3 as Int
                // The padding values take the place of the modifier in the stability bits: 4 means
                // changed, 2 means same.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as i0_2).f(paddingValues)) 4 else 2
                }
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = f2_2.c
                    val boxModifier = g0.c_2.G(
                        g0.c_2.B(fillMaxSize, paddingValues),
                        0.0f,
                        0.0f,
                        0.0f,
                        InsetHelpers.bottomPadding(composer),
                        7
                    )
                    val measurePolicy = g0.p_2.d(y1.c_2.b, false)
                    val compositeKeyHash = impl.T.hashCode()
                    val localMap = impl.l()
                    val boxContentModifier = y1.a.c(composer, boxModifier)
                    val nodeFactory = z2.g_2.b
                    // Starts the box node. A new node is created only while inserting (S),
                    // otherwise the existing node is reused; impl.p(true) below closes it.
                    impl.c0()
                    if (impl.S) {
                        impl.k(nodeFactory)
                    } else {
                        impl.m0()
                    }
                    // Measure policy, locals, key hash and modifier are set on the node in this
                    // order. After each H call the node stays in step with the current
                    // composition.
                    h1.h_2.H(composer, measurePolicy, z2.g_2.g)
                    h1.h_2.H(composer, localMap, z2.g_2.f)
                    h1.h_2.H(composer, compositeKeyHash, z2.g_2.j)
                    h1.h_2.D(composer, z2.g_2.k)
                    h1.h_2.H(composer, boxContentModifier, z2.g_2.d)
                    val cardWidth = CardDimensions.CARD_WIDTH
                    val listModifier = f2_2.r(
                        modifierCompanion,
                        BrandTheme.dimens(composer).paddingMedium * 2 + cardWidth,
                        1
                    ).j(fillMaxSize)
                    val transparent = f2.u_2.h
                    val headerStyle = x0_2.a(
                        BrandTheme.typography(composer).bodySmall,
                        BrandTheme.colors(composer).textPrimary(),
                        0L, null, null, 0L, 3, 0L, null, null,
                        16744446
                    )
                    val listPadding = BrandTheme.dimens(composer).paddingMedium
                    val itemSpacing = BrandTheme.dimens(composer).paddingMedium
                    val listStyling = ContentCardListStyling(listModifier, listPadding, itemSpacing, transparent, headerStyle, null)
                    val cardModifier = u_2.e(
                        c2.h_2.c(f2_2.c(modifierCompanion, 1.0f), o0.f_2.b(BrandTheme.dimens(composer).cornerRadius)),
                        BrandTheme.colors(composer).cardBackground(),
                        rectangle
                    )
                    // A zero border width together with a transparent border color means cards
                    // draw no border.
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
                    val cardStyling = ContentCardStyling(
                        cardModifier, 0, null, 0L, null, null, 0L, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
                        transparent, borderWidth, 0.0f, 0.0f, cardPadding, transparent,
                        titleStyle, descriptionStyle, actionHintStyle, 0L, 0L, 0L,
                        null, textAnnouncementStyling, null, captionedStyling, 197238782, null
                    )
                    // The card click handler is remembered so the content card list receives a
                    // stable callback across recompositions.
                    var onCardClicked = impl.L()
                    if (onCardClicked === empty) {
                        onCardClicked = CardClickLambda(8)
                        impl.j0(onCardClicked)
                    }
                    ContentCardsList(
                        null, null, null, onCardClicked as Function1<Card, Boolean>, null, null, null,
                        listStyling, cardStyling, false, composer,
                        (ContentCardListStyling.`$stable` shl 21) or 0xc00 or (ContentCardStyling.`$stable` shl 24),
                        631
                    )
                    impl.p(true)
                } else {
                    impl.R()
                }
                Unit
            }
            12 -> {
                val modifier = p1 as r_2
                val composer = p2 as h1.n_2
                val impl = composer as i0_2
                impl.Y(829355535)
                val result = u_2.e(modifier, impl.j(ColorLocals.LocalColors).backgroundSecondary(), rectangle)
                impl.p(false)
                result
            }
            13 -> {
                val modifier = p1 as r_2
                val composer = p2 as h1.n_2
                val impl = composer as i0_2
                impl.Y(-637287083)
                val result = c2.h_2.a(modifier, 0.0f)
                impl.p(false)
                result
            }
            14 -> {
                val paddingValues = p1 as u1_2
                val composer = p2 as h1.n_2
                var changed = p3 as Int
                // Same stability check as the content list slot: compute the padding bits only
                // when the caller left them unset.
                if ((changed and 6) == 0) {
                    changed = changed or if ((composer as i0_2).f(paddingValues)) 4 else 2
                }
                val impl = composer as i0_2
                if (impl.O(changed and 1, (changed and 0x13) != 18)) {
                    ScreenPlaceholders.ScreenPlaceholder(g0.c_2.B(modifierCompanion, paddingValues), 0L, null, composer, 0, 6)
                } else {
                    impl.R()
                }
                Unit
            }
            15 -> {
                val composer = p2 as h1.n_2
                val changed = p3 as Int
                val impl = composer as i0_2
                if (!impl.O(changed and 1, (changed and 0x11) != 16)) {
                    impl.R()
                }
                Unit
            }
            else -> {
                val modifier = p1 as r_2
                val composer = p2 as h1.n_2
                val impl = composer as i0_2
                impl.Y(1931555984)
                val result = g0.c_2.E(modifier, 0.0f, impl.j(DimensionLocals.LocalDimensions).spacingLarge, 1)
                impl.p(false)
                result
            }
        }
    }
}
