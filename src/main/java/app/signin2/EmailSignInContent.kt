/*
 * Builds the sign-in forms: two email variants and a community user name form. Both email variants
 * place the same sequence in a column: close button, title, subtitle, email field, continue
 * button, a separator text and a Google button. Variant 0 draws a full-size image behind the
 * column and adds system-bar insets depending on a1_2 checks, while variant 1 paints
 * screenBackground on the column itself. Each input's value lives in a MutableState owned by the
 * caller, and every change is written there before the matching callback runs.
 */
package app.signin2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.glance.appwidget.protobuf.a1_2
import app.actions.PrimaryButton
import app.auth3.SignInViewItem
import app.background.screenBackground
import app.buttons.CloseButton
import app.checkbox.CommunityCheckboxRow
import app.ixretor.IxreTorViewItem
import app.inputstyle.TextFieldVariant
import app.modifiers.conditional
import app.modifiers.tagged
import app.theme.AppTheme
import app.textfield.AppTextField
import app.theme.LocalColorScheme
import app.theme.LocalCustomDimensions
import app.ui.typography.LocalCustomTypography
import app.ui.typography.ThemedContent
import org.quasania.android.R

/**
 * Email sign-in layout drawn over the landing background image.
 */
@Composable
internal fun EmailSignInContentVariant0(
    onBack: () -> Unit,
    viewItem: SignInViewItem,
    focusRequester: FocusRequester,
    onEmailChanged: (TextFieldValue) -> Unit,
    emailState: MutableState<TextFieldValue>,
    onContinue: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    // The Box stacks its children in order, so the image is drawn first and the Column sits on top
    // of it.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter,
    ) {
        Image(
            painter = painterResource(R.drawable.optimized_landing_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = if (a1_2.K0() && a1_2.B0()) ContentScale.None else ContentScale.Crop,
        )
        // statusBarsPadding is added only when B0 is false and navigationBarsPadding only when K0
        // is false. Because the status inset comes before fillMaxSize, the column fills only the
        // space left below it.
        Column(
            modifier = Modifier
                .conditional(!a1_2.B0()) { statusBarsPadding() }
                .fillMaxSize()
                .padding(
                    start = AppTheme.dimensions.contentPadding,
                    top = AppTheme.dimensions.sectionSpacing,
                    end = AppTheme.dimensions.contentPadding,
                )
                .conditional(!a1_2.K0()) { navigationBarsPadding() }
        ) {
            CloseButton(onClick = onBack)
            Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
            Text(
                text = viewItem.title,
                modifier = Modifier.align(Alignment.CenterHorizontally).tagged("title"),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title3,
            )
            Spacer(Modifier.height(AppTheme.dimensions.textSpacing))
            Text(
                text = viewItem.subtitle,
                modifier = Modifier.align(Alignment.CenterHorizontally).tagged("subtitle"),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.subheadline,
            )
            Spacer(Modifier.height(AppTheme.dimensions.contentPadding))
            // The error replaces the supporting text while the email is invalid
            val supportingText = when {
                !viewItem.isEmailValid -> viewItem.errorText
                viewItem.supportingText.isEmpty() -> null
                else -> viewItem.supportingText
            }
            // Attaching focusRequester here lets the caller move focus to this field. The
            // EmailAddress content type marks the field as an email input for autofill, and the
            // tags name it for tests.
            AppTextField(
                textFieldModifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester)
                    .tagged("userEmail")
                    .semantics { contentType = ContentType.EmailAddress },
                value = emailState.value,
                onValueChange = {
                    emailState.value = it
                    onEmailChanged(it)
                },
                supportingText = supportingText,
                label = viewItem.email.hint(),
                labelTag = "emailHeader",
                trailingIcon = if (viewItem.showTrailingIcon) {
                    { EmailValidIcon() }
                } else {
                    null
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                maxLines = 1,
                variant = TextFieldVariant.Solid,
                testTag = "emailTextField",
            )
            Spacer(Modifier.height(AppTheme.dimensions.itemSpacing))
            // The button's content is themed with inverted = true whenever canContinue() returns
            // false, so its look follows whether continuing is allowed.
            ThemedContent(inverted = !viewItem.canContinue()) {
                ContinueButton(viewItem, onContinue)
            }
            Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
            // The text comes from f_2.a0 given R.string.or and sits centred between the two
            // buttons.
            Text(
                text = com.bumptech.glide.f_2.a0(R.string.or),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.caption,
            )
            Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
            // The Google button always uses inverted = false, whatever the email's validity.
            ThemedContent(inverted = false) {
                GoogleSignInButton(viewItem, onGoogleSignIn)
            }
        }
    }
}

/**
 * Email sign-in layout on the plain screen background.
 */
@Composable
internal fun EmailSignInContentVariant1(
    onBack: () -> Unit,
    viewItem: SignInViewItem,
    focusRequester: FocusRequester,
    onEmailChanged: (TextFieldValue) -> Unit,
    emailState: MutableState<TextFieldValue>,
    onContinue: () -> Unit,
    onGoogleSignIn: () -> Unit,
) {
    // Unlike variant 0, this column adds no status or navigation bar insets and draws its own
    // background through screenBackground.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .screenBackground()
            .padding(
                start = AppTheme.dimensions.contentPadding,
                top = AppTheme.dimensions.sectionSpacing,
                end = AppTheme.dimensions.contentPadding,
            )
    ) {
        // Here the close button gets vertical padding and a textPrimary tint, neither of which
        // variant 0 passes.
        CloseButton(
            modifier = Modifier.padding(vertical = AppTheme.dimensions.sectionSpacing),
            onClick = onBack,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )
        Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
        Text(
            text = viewItem.title,
            modifier = Modifier.align(Alignment.CenterHorizontally).tagged("title"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title3,
        )
        Spacer(Modifier.height(AppTheme.dimensions.textSpacing))
        // The subtitle uses textPrimary with the caption style, where variant 0 uses textSecondary
        // with subheadline.
        Text(
            text = viewItem.subtitle,
            modifier = Modifier.align(Alignment.CenterHorizontally).tagged("subtitle"),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption,
        )
        Spacer(Modifier.height(AppTheme.dimensions.contentPadding))
        // The error replaces the supporting text while the email is invalid
        val supportingText = when {
            !viewItem.isEmailValid -> viewItem.errorText
            viewItem.supportingText.isEmpty() -> null
            else -> viewItem.supportingText
        }
        // The keyboard, tags and write-then-forward order match variant 0; no variant argument is
        // given.
        AppTextField(
            textFieldModifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .tagged("userEmail")
                .semantics { contentType = ContentType.EmailAddress },
            value = emailState.value,
            onValueChange = {
                emailState.value = it
                onEmailChanged(it)
            },
            supportingText = supportingText,
            label = viewItem.email.hint(),
            labelTag = "emailHeader",
            trailingIcon = if (viewItem.showTrailingIcon) {
                { EmailValidIcon() }
            } else {
                null
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            maxLines = 1,
            testTag = "emailTextField",
        )
        Spacer(Modifier.height(AppTheme.dimensions.itemSpacing))
        ThemedContent(inverted = !viewItem.canContinue()) {
            ContinueButton(viewItem, onContinue)
        }
        Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
        Text(
            text = com.bumptech.glide.f_2.a0(R.string.or),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.caption,
        )
        Spacer(Modifier.height(AppTheme.dimensions.sectionSpacing))
        ThemedContent(inverted = false) {
            GoogleSignInButton(viewItem, onGoogleSignIn)
        }
    }
}

/**
 * Community user name form shown inside a scaffold.
 */
@Composable
internal fun IxreTorContent(
    paddingValues: PaddingValues,
    uiState: IxreTorViewItem,
    onUsernameChanged: (TextFieldValue) -> Unit,
    onCheckedChanged: (Boolean) -> Unit,
    onTermsClicked: () -> Unit,
    onActionClicked: () -> Unit,
    usernameState: MutableState<TextFieldValue>,
    checkedState: MutableState<Boolean>,
) {
    // The scaffold's paddingValues are applied first, then the horizontal screen padding, and the
    // column fills only the width.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(paddingValues)
            .padding(horizontal = LocalCustomDimensions.current.screenHorizontalPadding)
    ) {
        Text(
            text = com.bumptech.glide.f_2.a0(R.string.community_username_text),
            color = LocalColorScheme.current.textPrimary,
            style = LocalCustomTypography.current.headline2,
        )
        Text(
            text = com.bumptech.glide.f_2.a0(R.string.community_username_description),
            modifier = Modifier.padding(vertical = LocalCustomDimensions.current.textSpacing),
            color = LocalColorScheme.current.textSecondary,
            style = LocalCustomTypography.current.subheadline,
        )
        // One flag, derived from isLoading, disables both the text field and the checkbox while a
        // request runs.
        val isEnabled = !uiState.isLoading
        AppTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalCustomDimensions.current.sectionSpacing),
            value = usernameState.value,
            onValueChange = {
                usernameState.value = it
                onUsernameChanged(it)
            },
            enabled = isEnabled,
            supportingText = uiState.supportingText,
            errorText = uiState.errorText,
            helperText = uiState.helperText,
            label = com.bumptech.glide.f_2.a0(R.string.community_username_text_field_hint),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            maxLines = 1,
            testTag = "communityTextField",
            errorTestTag = "communityTextFieldError",
        )
        Spacer(Modifier.height(LocalCustomDimensions.current.itemSpacing))
        // The checkbox writes checkedState before calling onCheckedChanged. Its link calls
        // onTermsClicked.
        CommunityCheckboxRow(
            onCheckedChange = {
                checkedState.value = it
                onCheckedChanged(it)
            },
            onLinkClick = onTermsClicked,
            checked = checkedState.value,
            enabled = isEnabled,
        )
        Spacer(Modifier.height(LocalCustomDimensions.current.sectionSpacing))
        // The button is enabled only for a valid username while nothing is loading; checkedState
        // plays no part. For example, a valid name with isLoading true gives a disabled button in
        // its loading state.
        PrimaryButton(
            text = com.bumptech.glide.f_2.a0(R.string.btn_continue),
            onClick = onActionClicked,
            enabled = uiState.isUsernameValid && !uiState.isLoading,
            loading = uiState.isLoading,
            modifier = Modifier.fillMaxWidth(),
            testTag = "communityContinueButton",
        )
    }
}
