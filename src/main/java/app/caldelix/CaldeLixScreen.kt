/*
 * Builds the Compose UI for a course card and the section above it. TodaySection stacks a brand
 * header, where a looping loading animation is drawn over a remote image, then a pill button with
 * the title, then content from the caller. CaldeLixCard draws a header with the day label and
 * title, then two session rows, with a divider above each row. The header and both rows get the
 * same interaction source that the card's press state and ripple read from. Data flows in from
 * CourseCardViewItem and Session, and taps flow back out through the onClick and onSessionClick
 * callbacks.
 */
package app.caldelix

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import banner.BentoMetadataState
import button.PillButton
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import divider.ListDivider
import image.RemoteImage
import interactions.collectPressState
import interactions.rememberInteractionSource
import label.DayLabel
import modifiers.clickableWithTag
import modifiers.thenIf
import modifiers.withTestTag
import org.quasania.android.R
import pressing.PressState
import progress.SessionProgress
import ripple.rippleIndication
import sizes.ButtonSize
import skeleton.withSkeleton
import app.theme.Palettes
import app.theme.LocalCustomDimensions
import typography.LocalCustomTypography

/**
 * Created once at file level, so every card shares this instance rather than building one per
 * composition.
 */
private val cardColors = CardStateColors(0)

/**
 * The image and the animation are stacked in one Box at the same 150 dp size, so the animation,
 * declared second, draws on top of the image.
 */
@Composable
fun BrandHeader(imageUrl: String, modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until it is ready, so LottieAnimation draws
    // nothing until then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.head_loading))
    // The flag is remembered per call site, so it survives recomposition. It is only ever set to
    // true, so it stays true even if imageUrl later changes.
    var imageLoaded by remember { mutableStateOf(false) }
    val imageModifier = Modifier.size(150.dp)
    Box(modifier.withTestTag("wakingUp.header")) {
        // Whatever onResult reports, the flag becomes true, which ends the looping animation.
        RemoteImage(imageModifier, imageUrl, null, null, onResult = { imageLoaded = true })
        // The loading animation loops until the image has loaded, then plays once more.
        LottieAnimation(composition, imageModifier, iterations = if (imageLoaded) 1 else Int.MAX_VALUE)
    }
}

/**
 * Lays the pieces out in a centered column, with theme spacing between them. Content runs in
 * ColumnScope, so the caller can use column-only modifiers such as weight.
 */
@Composable
fun TodaySection(
    modifier: Modifier,
    imageUrl: String,
    title: String,
    onTitleClick: () -> Unit,
    trailingIcon: (@Composable () -> Unit)?,
    buttonTestTag: String,
    content: @Composable ColumnScope.() -> Unit
) {
    val dimensions = LocalCustomDimensions.current
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(dimensions.sectionTopSpacing))
        BrandHeader(imageUrl)
        Spacer(Modifier.height(dimensions.verticalPadding))
        // The title becomes the button text, and a null trailingIcon is passed through unchanged.
        PillButton(
            onClick = onTitleClick,
            text = title,
            icon = trailingIcon,
            contentPadding = PaddingValues(vertical = dimensions.verticalPadding),
            size = ButtonSize.Medium,
            testTag = buttonTestTag
        )
        Spacer(Modifier.height(dimensions.mediumSpacing))
        content()
    }
}

/**
 * backgroundColor is only handed down to the day label in the header. The card fill comes from
 * containerColor.
 */
@Composable
fun CaldeLixCard(modifier: Modifier, onClick: () -> Unit, onSessionClick: (Session) -> Unit, viewItem: CourseCardViewItem, backgroundColor: Color = Palettes.paletteCache.current.colorSlot131) {
    // One source drives the press state, the ripple and all three clickable areas below, so a
    // press anywhere on the card restyles the whole card.
    val interactionSource = rememberInteractionSource()
    val pressState = collectPressState(interactionSource)
    // Read each composition, so the fill follows the current press state.
    val containerColor = cardColors.backgroundColor(pressState, true, false).value
    val isPressed = pressState == PressState(1)
    val isInteractedToday = viewItem.isInteractedToday
    val palette = Palettes.paletteCache.current
    // A press takes priority. For example, a card not interacted today shows borderHighlight, but
    // switches to borderPressed while it is pressed. Only an unpressed card that was interacted
    // today gets borderDefault.
    val borderColor = if (isPressed) {
        palette.borderPressed
    } else if (!isInteractedToday) {
        palette.borderHighlight
    } else {
        palette.borderDefault
    }
    val dimensions = LocalCustomDimensions.current
    val shape = RoundedCornerShape(dimensions.mediumSpacing)
    // The test tag embeds the flag, e.g. "caldeLix.widget, isInteractedToday=false", so tests can
    // select cards by state. The shadow shows only on an unpressed card not interacted today, so
    // pressing flattens it. Clipping also applies only to cards not interacted today. The border
    // and background follow the same rounded shape, and the indication comes last, so the ripple
    // draws over the background.
    val cardModifier = Modifier
        .withTestTag("caldeLix.widget, isInteractedToday=" + viewItem.isInteractedToday)
        .thenIf(!isInteractedToday && !isPressed) { shadow(elevation = 8.dp, shape = shape) }
        .thenIf(!isInteractedToday) { clip(shape) }
        .border(dimensions.borderWidth, borderColor, shape)
        .background(containerColor, shape)
        .indication(interactionSource, rippleIndication(Dp.Unspecified, palette.rippleColor, true))
    // The outer box takes the plain modifier, the inner column the styled one.
    Box(modifier) {
        Column(cardModifier) {
            // The header gets the full width and the shared interaction source, and its taps go to
            // onClick.
            CaldeLixHeader(Modifier.fillMaxWidth(), interactionSource, onClick, viewItem, backgroundColor)
            ListDivider()
            // Each row reuses the card's interaction source and gets its own test tag, so tests
            // can tell the top row from the bottom row.
            sessionRow(viewItem.topSession, onSessionClick, interactionSource, "caldeLix.topElement")
            ListDivider()
            sessionRow(viewItem.bottomSession, onSessionClick, interactionSource, "caldeLix.bottomElement")
        }
    }
}

/**
 * Tapping the row calls onSessionClick with this exact session.
 */
@Composable
fun sessionRow(session: Session, onSessionClick: (Session) -> Unit, interactionSource: MutableInteractionSource, testTag: String) {
    val state = session.bentoMetadataState
    // The title scrolls while the session is playing.
    val titleModifier = if (state == BentoMetadataState.Playing) Modifier.basicMarquee() else Modifier
    val dimensions = LocalCustomDimensions.current
    Row(
        Modifier
            .withTestTag(testTag)
            .clickableWithTag(session.id, onClick = { onSessionClick(session) }, role = null, interactionSource = interactionSource)
            .padding(horizontal = dimensions.horizontalPadding, vertical = dimensions.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = session.title,
            modifier = titleModifier.withTestTag("title").weight(1f).withSkeleton(),
            color = Palettes.paletteCache.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalCustomTypography.current.body
        )
        Spacer(Modifier.width(dimensions.horizontalPadding))
        // State, duration text, the playing flag and progress all come straight from the session.
        // Skeleton styling applies here as on the title.
        SessionProgress(
            Modifier.withSkeleton(),
            state,
            session.durationText,
            isCurrentlyPlaying = session.isCurrentlyPlaying,
            progress = session.progress
        )
    }
}

/**
 * The clickable column gets a content description built from the formatted day and is marked as a
 * heading for accessibility. Padding follows clickable, so the whole padded header is tappable,
 * and the skeleton covers all of it.
 */
@Composable
fun CaldeLixHeader(modifier: Modifier, interactionSource: MutableInteractionSource, onClick: () -> Unit, viewItem: CourseCardViewItem, backgroundColor: Color) {
    val dimensions = LocalCustomDimensions.current
    Column(
        modifier = modifier
            .clickableWithTag(
                "header intro course",
                stringResource(R.string.content_description_introductory_course_header, viewItem.currentDayTextFormatted),
                onClick,
                null,
                interactionSource
            )
            .semantics { heading() }
            .padding(vertical = dimensions.verticalPadding)
            .padding(horizontal = dimensions.horizontalPadding)
            .withSkeleton(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The background color from the card reaches the day label here.
        DayLabel(viewItem.currentDayTextFormatted, "caldeLix.day", backgroundColor)
        Spacer(Modifier.height(dimensions.smallSpacing))
        Text(
            text = viewItem.title,
            modifier = Modifier.withTestTag("caldeLix.title"),
            color = Palettes.paletteCache.current.colorSlot131,
            style = LocalCustomTypography.current.title
        )
    }
}
