package logout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.quasania.android.R

/**
 * The logout alert that the auth screen opens after a forced logout (AuthState.LogoutRequested), as the compiled
 * form's `logoutMessage` lays it out: the logo in the middle of the free space, the message, and Next, which goes
 * back to the auth screen.
 */
@Composable
fun LogoutAlertContent() {
    val view = LocalView.current
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    Column(
        Modifier.fillMaxSize().background(colors.background).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.weight(1f))
        Image(painterResource(R.drawable.ic_wakingup_logo), "", Modifier.height(130.dp), colorFilter = ColorFilter.tint(colors.textPrimary))
        Spacer(Modifier.weight(1f))
        Text(
            stringResource(R.string.logout_message), Modifier.padding(bottom = 24.dp),
            style = typography.body, color = colors.textPrimary, textAlign = TextAlign.Center,
        )
        Button({ view.findNavController().popBackStack() }, Modifier.fillMaxWidth()) { Text(stringResource(R.string.next)) }
        Spacer(Modifier.weight(0.3f))
    }
}
