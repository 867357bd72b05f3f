/*
 * Hosts email sign-in variant 0 inside a SheetContainer and keeps the email text and a focus
 * requester in remembered state. The email state is seeded from viewItem once and is then updated
 * by the field. After the sheet, the same requester is handed to RequestFocus, and
 * TextFieldFocusEffect runs.
 */
package app.signin2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.glance.appwidget.protobuf.a1_2
import app.auth3.SignInViewItem
import app.modifiers.conditional
import app.network.rememberIsNetworkOnline
import app.sheets.SheetContainer
import app.textfield.RequestFocus
import app.textfield.TextFieldFocusEffect

val maxWidth = 560.dp

/**
 * Shows the email sign-in content and requests focus for the email field.
 */
@Composable
fun showSignInSheet(
    onCancel: () -> Unit,
    onEmailChanged: (TextFieldValue) -> Unit,
    onContinue: () -> Unit,
    onGoogleSignIn: () -> Unit,
    viewItem: SignInViewItem,
) {
    // remember has no keys, so the state is created from viewItem.email.text() (through e_2.y) on
    // the first composition only. Later changes to viewItem.email do not reset what the field
    // shows.
    val emailState = remember { mutableStateOf(com.bumptech.glide.e_2.y(viewItem.email.text())) }
    val focusRequester = remember { FocusRequester() }
    // The connectivity value is read only by the alpha modifier below.
    val isConnected = rememberIsNetworkOnline()

    // When B0 returns true, the sheet is drawn at half opacity while offline and fully opaque
    // while online. When B0 returns false, no alpha is applied.
    SheetContainer(
        Modifier.conditional(a1_2.B0()) { alpha(if (isConnected.value) 1f else 0.5f) },
        false,
        false,
    ) {
        EmailSignInContentVariant0(
            onBack = onCancel,
            viewItem = viewItem,
            focusRequester = focusRequester,
            onEmailChanged = onEmailChanged,
            emailState = emailState,
            onContinue = onContinue,
            onGoogleSignIn = onGoogleSignIn,
        )
    }
    // This is the same requester that is attached to the email field inside variant 0.
    RequestFocus(focusRequester)
    TextFieldFocusEffect()
}
