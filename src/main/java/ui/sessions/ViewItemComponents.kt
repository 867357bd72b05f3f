/*
 * Draws a post-play screen in Compose. ViewItemContent first hands a call to onClose to h_2.c,
 * then renders ViewItemBody inside AdaptiveContainers.constrained(800) or directly, depending on
 * a1_2.K0(). ViewItemBody paints the background and passes the view item, screen density, both
 * callbacks and a shared offset state to PostPlayContentLambda as its content. CloseButton and
 * RelatedSessionSection build separate pieces: a tagged close button framed by spacers, and a
 * header above a carousel card filled from a SessionCardItem.
 */
package ui.sessions

import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.Composable
import androidx.glance.appwidget.protobuf.a1_2
import buttons.ButtonStyle
import buttons.Buttons
import app.carousel2.CarouselCardKt
import com.bumptech.glide.h_2
import composables.ComposableLambdas
import dialogs.AdaptiveContainers
import dimens.SpacingLocals
import dimens.TypographyLocals
import drawing.Backgrounds
import layout.LayoutBlocks
import layout.Sizing
import layout.VerticalLayouts
import mappers.CardMappers
import androidx.compose.ui.Modifier
import modifiers.ModifierChain
import org.quasania.android.R
import platform.PlatformLocals
import postplay.PostPlayContentLambda
import sessioncards.SessionCardItem
import shapes.Shapes
import state.IntStates
import app.ui.common.ListFactory
import theme.ThemeLocals
import tracks.TrackMappers
import app.caldelix.postplay.CaldeLixDayPostPlayViewItem
import widgets.TextViews

@Composable
fun ViewItemBody(
    viewItem: CaldeLixDayPostPlayViewItem,
    onClose: () -> Unit,
    onClick: (Any) -> Unit
) {
    val density = PlatformLocals.density.current
    // The offset state, starting at 0, is created here and given to the content lambda, so that
    // content receives this one state object.
    val offsetState = IntStates.remember(0)
    // The container's modifier takes full size and the theme background color in a rectangle
    // shape.
    LayoutBlocks.container(
        Backgrounds.filled(Sizing.fullSize, ThemeLocals.colors.current.background, Shapes.rectangle),
        content = ComposableLambdas.rememberLambda(
            -273697495,
            PostPlayContentLambda(viewItem, density, onClick, offsetState, onClose)
        )
    )
}

@Composable
fun CloseButton(onClose: () -> Unit) {
    val spacing = SpacingLocals.spacing
    // This spacer puts closeButtonTopSpace above the button.
    LayoutBlocks.spacer(Sizing.fixedHeight(Modifier, spacing.current.closeButtonTopSpace))
    val text = stringResource(R.string.close)
    // The button spans the full width with symmetric horizontal padding and carries the tag close;
    // tapping it calls onClose directly.
    Buttons.button(
        ListFactory.withTag(
            LayoutBlocks.symmetricPadding(
                Sizing.fillWidth(Modifier, 1.0f),
                spacing.current.horizontalPadding
            ),
            "close"
        ),
        text,
        onClose,
        ButtonStyle.Secondary
    )
    LayoutBlocks.spacer(
        Sizing.fixedHeight(LayoutBlocks.insetPadding(Modifier), spacing.current.bottomSpace)
    )
}

@Composable
fun ViewItemContent(
    viewItem: CaldeLixDayPostPlayViewItem,
    onClose: () -> Unit,
    onClick: (Any) -> Unit
) {
    h_2.c { onClose() }

    // Tablets show the body inside a width-limited container
    if (a1_2.K0()) {
        // Both branches pass the same arguments, so any change to ViewItemBody's parameters must
        // be made in each.
        AdaptiveContainers.constrained(800) {
            ViewItemBody(viewItem, onClose, onClick)
        }
    } else {
        ViewItemBody(viewItem, onClose, onClick)
    }
}

@Composable
fun RelatedSessionSection(
    relatedSession: SessionCardItem,
    onClick: () -> Unit,
    modifier: ModifierChain
) {
    // Items stack vertically inside the caller's modifier: header text, a headerBottomSpace
    // spacer, then the card.
    VerticalLayouts.stack(modifier) {
        val headerText = stringResource(R.string.new_ic_post_day_related_session)
        val headerStyle = TypographyLocals.typography.current.sectionTitle
        val headerColor = ThemeLocals.colors.current.headerText
        val spacing = SpacingLocals.spacing
        TextViews.text(
            headerText,
            ListFactory.withTag(
                LayoutBlocks.sidePadding(Modifier, top = spacing.current.headerTopPadding),
                "relatedSession.header"
            ),
            headerColor,
            style = headerStyle
        )
        LayoutBlocks.spacer(Sizing.fixedHeight(Modifier, spacing.current.headerBottomSpace))
        // Both mappers convert SessionCardItem fields into the types CarouselCard takes.
        val imageSize = CardMappers.toCardImageSize(relatedSession.imageSize)
        val trackMetadata = TrackMappers.toTrackMetadata(relatedSession.trackMetadataState)
        // Only wide cards consult a1_2.K0(); narrow cards always pass false.
        val useTabletLayout = if (relatedSession.isWide) a1_2.K0() else false
        // Arguments are positional, and many neighbours are Booleans or strings, so reordering
        // them here or in CarouselCard's signature would still compile but put values in the wrong
        // slots.
        CarouselCardKt.CarouselCard(
            onClick,
            imageSize,
            relatedSession.image,
            relatedSession.isLocked,
            relatedSession.title,
            relatedSession.isCompleted,
            relatedSession.subtitle,
            relatedSession.description,
            relatedSession.durationText,
            "relatedSession.carouselCard",
            relatedSession.isWide,
            trackMetadata,
            relatedSession.isPlaying,
            relatedSession.isDownloaded,
            relatedSession.isNew,
            relatedSession.isPremium,
            relatedSession.showsProgress,
            relatedSession.progress,
            relatedSession.progressBarText,
            relatedSession.isCompact,
            useTabletLayout
        )
    }
}
