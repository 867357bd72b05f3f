/*
 * Builds the two landing layouts of the authentication screen, each returned as a composable
 * lambda that a caller runs inside a ColumnScope. Both stack a full-screen background image under
 * a vertical layout that holds a title, a subtitle, the sign-in buttons and a bottom row for users
 * who already have an account. Each button forwards its click to one of the callbacks passed in,
 * and the shared CreateAccountViewItem state is handed to every button so each can react to
 * loading. The two builders differ in artwork, title style and how they size and place the bottom
 * row.
 */
package app.login.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.functions.ButtonsContainer
import app.theme.LocalCustomDimensions
import app.signin.CreateAccountViewItem
import app.ui.buttons.AppButton
import app.ui.buttons.ButtonShape
import app.ui.buttons.ButtonSize
import app.ui.device.isLandscape
import app.ui.device.isTablet
import app.ui.landing.LandingHeader
import app.ui.modifiers.conditional
import app.ui.modifiers.screenContentPadding
import app.theme.AppTheme
import org.quasania.android.R

/**
 * Screen height in dp at or below which signInLandingContent uses the compact bottom padding; the
 * check is inclusive, so a 600 dp screen counts as compact and a 601 dp screen does not.
 */
private const val COMPACT_HEIGHT_THRESHOLD = 600

/**
 * The ColumnScope parameter of the returned lambda is not referenced, so the layout fills whatever
 * size its own Box is given.
 */
internal fun optimizedLandingContent(
    state: CreateAccountViewItem,
    onEmailSignInClick: () -> Unit,
    onPhoneSignInClick: () -> Unit,
    onAlreadyHaveAccountClick: () -> Unit,
): @Composable (ColumnScope) -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first so every later child of the Box paints over it; only a tablet in landscape
        // crops the background, and every other device scales it to the full height.
        Image(
            painter = painterResource(R.drawable.optimized_landing_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = if (isTablet() && isLandscape()) ContentScale.Crop else ContentScale.FillHeight,
        )
        // System bar insets are applied inside this column only, so the background above still
        // extends behind the status and navigation bars.
        Column(
            modifier = Modifier.fillMaxSize().screenContentPadding().systemBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The weight makes this block take all height left after the bottom row is measured,
            // which pins the account row to the bottom edge and centres the logo and buttons in
            // the space above.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(bottom = AppTheme.dimens.large),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Tinting with the primary text colour keeps the logo readable when the theme
                // colours change.
                Image(
                    painter = painterResource(R.drawable.waking_up_logo),
                    contentDescription = null,
                    modifier = Modifier.width(202.dp).testTag("landingTitle"),
                    colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                LandingHeader()
                Spacer(modifier = Modifier.height(AppTheme.dimens.medium))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppTheme.dimens.xLarge),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The same test tags are used in signInLandingContent, so UI tests can find
                    // the title and subtitle in either layout.
                    Text(
                        text = stringResource(R.string.create_an_account_to_get_started),
                        modifier = Modifier.fillMaxWidth().testTag("landingSubtitle"),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.height(AppTheme.dimens.xxLarge))
                    // The phone button sits in a horizontal ButtonsContainer on its own, apart
                    // from the full-width email button below it.
                    ButtonsContainer(isVertical = false) {
                        PhoneSignInButton(state = state, onClick = onPhoneSignInClick)
                    }
                    Spacer(modifier = Modifier.height(AppTheme.dimens.xxxLarge))
                    // Disabled while state.isLoading is true, so a second email sign-in cannot
                    // start while a request is in progress.
                    AppButton(
                        modifier = Modifier.fillMaxWidth().testTag("loginEmail"),
                        text = stringResource(R.string.continue_with_email),
                        onClick = onEmailSignInClick,
                        icon = ImageVector.vectorResource(id = R.drawable.ic_envelope),
                        contentDescription = stringResource(R.string.content_description_sign_in_with_email),
                        enabled = !state.isLoading,
                        size = ButtonSize.Large,
                        shape = ButtonShape.Square,
                    )
                }
            }
            // Laid out after the weighted column, so it keeps its natural height and sits below
            // the centred content.
            Row(
                modifier = Modifier.padding(bottom = AppTheme.dimens.large),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.have_account),
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.caption,
                )
                ButtonsContainer(isVertical = false) {
                    SignInLinkButton(state = state, onClick = onAlreadyHaveAccountClick)
                }
            }
        }
    }
}

/**
 * Same inputs and callbacks as optimizedLandingContent, with an illustrated background, an
 * auto-sized title and both sign-in options shown in one row.
 */
internal fun signInLandingContent(
    state: CreateAccountViewItem,
    onEmailSignInClick: () -> Unit,
    onPhoneSignInClick: () -> Unit,
    onAlreadyHaveAccountClick: () -> Unit,
): @Composable (ColumnScope) -> Unit = {
    // Short screens get a smaller gap below the sign-in row
    val bottomPadding = if (LocalConfiguration.current.screenHeightDp <= COMPACT_HEIGHT_THRESHOLD) {
        // Chosen when screenHeightDp is 600 or less, e.g. a 592 dp tall phone; a 780 dp screen
        // takes the regular value below.
        LocalCustomDimensions.current.buttonsBottomPaddingCompact
    } else {
        LocalCustomDimensions.current.buttonsBottomPadding
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Tablets scale the background to the screen width, while other devices crop it to cover
        // the whole area.
        Image(
            painter = painterResource(R.drawable.sign_in_screen_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = if (isTablet()) ContentScale.FillWidth else ContentScale.Crop,
        )
        // Anchored to the bottom and drawn over the background; in landscape it is limited to half
        // the Box height so it stays in the lower part of the screen.
        Image(
            painter = painterResource(R.drawable.cloud),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .conditional(isLandscape()) { fillMaxHeight(0.5f) },
            contentScale = ContentScale.FillWidth,
        )
        // Its xxxLarge horizontal padding adds to the inner column's own xxxLarge padding, so the
        // title block is inset by both.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = AppTheme.dimens.xxxLarge),
        ) {
            // This spacer and the one after the centred block share the leftover height equally,
            // so the title and buttons sit midway between the top edge and the bottom row.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.xxxLarge),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Animates towards the new primary text colour whenever the theme value changes
                // instead of switching at once.
                val titleColor = animateColorAsState(AppTheme.colors.textPrimary)
                // Keyed on the State object, which stays the same across recompositions, so one
                // producer is made; it reads the animated value when the text is drawn, so colour
                // frames redraw without recomposing BasicText.
                val titleColorProducer = remember(titleColor) { ColorProducer { titleColor.value } }
                // Kept to one line: the step-based auto size picks the largest font from 24 sp up
                // to the heading size that fits the width, and never goes below 24 sp.
                BasicText(
                    text = stringResource(R.string.welcome_to_waking_up),
                    modifier = Modifier.testTag("landingTitle"),
                    style = AppTheme.typography.heading,
                    maxLines = 1,
                    color = titleColorProducer,
                    autoSize = TextAutoSize.StepBased(
                        minFontSize = 24.sp,
                        maxFontSize = AppTheme.typography.heading.fontSize,
                    ),
                )
                Text(
                    text = stringResource(R.string.create_an_account_to_get_started),
                    modifier = Modifier
                        .padding(top = AppTheme.dimens.xxxLarge)
                        .testTag("landingSubtitle"),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
                Spacer(modifier = Modifier.height(AppTheme.dimens.large))
                // Both the email and phone options come from SignInOptionButtons and share one
                // horizontal container.
                ButtonsContainer(isVertical = false) {
                    SignInOptionButtons(
                        state = state,
                        onEmailSignInClick = onEmailSignInClick,
                        onPhoneSignInClick = onPhoneSignInClick,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Centred on its own, since the parent Column does not set a horizontal alignment, and
            // lifted from the bottom edge by the height-dependent padding worked out above.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = bottomPadding),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.have_account),
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.body,
                )
                // Same link button and callback as the bottom row of optimizedLandingContent, here
                // next to body-style text instead of caption-style text.
                ButtonsContainer(isVertical = false) {
                    SignInLinkButton(state = state, onClick = onAlreadyHaveAccountClick)
                }
            }
        }
    }
}
