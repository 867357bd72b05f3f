/*
 * Stand-in for the home tab's screen content, which the tree lacks: the home feed it would show
 * (app.home.HomeViewModel and its R8-split pieces) doesn't build yet. Until it does, the home tab
 * shows its title in the app's theme, so the tab bar and its home destination can run.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.typography.LocalCustomTypography
import app.ui.typography.TypographyProvider
import org.quasania.android.R

@Composable
fun HomeContent() {
    TypographyProvider.Provide {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(stringResource(R.string.menu_home), style = LocalCustomTypography.current.title1)
        }
    }
}
