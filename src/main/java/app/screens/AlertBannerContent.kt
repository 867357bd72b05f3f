/*
 * Shows the tab bar's alert banner from the state of AlertBannerViewModel and carries its one
 * navigation command to the bottom navigation. The banner builds its own navigator and attaches it
 * to the view model; a tap on the link goes to the model as DownloadedContentClicked, and the
 * model's event processor sends OpenDownloadedContent back through that navigator. Nothing is
 * drawn until a ViewLoaded state arrives.
 */
package app.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.flow3.Command
import app.flow3.Navigator
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import app.ui.typography.TypographyProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.compose.viewmodel.koinViewModel
import org.quasania.android.R

/**
 * The banner over the tab bar: the OS update and offline messages and the link to the downloaded
 * content, each as [ConnectionFlags] shows it; nothing while none shows. The link selects the My
 * Library tab, where the downloads are.
 */
@Composable
fun AlertBannerContent() {
    val model = koinViewModel<AlertBannerViewModel>()
    val view = LocalView.current
    // Kept per view, so that recomposing does not build a new navigator; a new one would change
    // the key below and attach again.
    val navigator = remember(view) {
        object : Navigator {
            override fun navigate(event: Command) {
                // Only OpenDownloadedContent is acted on; any other command is dropped.
                if (event == OpenDownloadedContent) {
                    // Searched from the root view, since the tab bar lies outside this composable;
                    // when no such view is found, the safe call leaves the tabs as they are.
                    view.rootView.findViewById<BottomNavigationView>(R.id.bottomNavigation)?.selectedItemId = R.id.my_library_nav_graph
                }
            }
        }
    }
    // The LiveData comes from a single attach per model and navigator, and it reads null until the
    // model sets its first state.
    val state by remember(model, navigator) { model.attachNavigator(navigator) }.observeAsState()
    val item = (state as? ViewLoaded)?.viewItem ?: return
    // With all three flags off, the banner takes no space at all.
    if (!item.isOSUpdateMessageVisible && !item.isOfflineMessageVisible && !item.isDownloadedContentLinkVisible) return
    TypographyProvider.Provide {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        Column(Modifier.fillMaxWidth().background(colors.backgroundLayer2).padding(horizontal = 16.dp, vertical = 8.dp)) {
            if (item.isOSUpdateMessageVisible) {
                Text(stringResource(R.string.alert_banner_os_update), style = typography.body, color = colors.textPrimary)
            }
            if (item.isOfflineMessageVisible) {
                Text(stringResource(R.string.alert_banner_offline), style = typography.body, color = colors.textPrimary)
            }
            if (item.isDownloadedContentLinkVisible) {
                Text(
                    stringResource(R.string.alert_banner_downloaded_content),
                    Modifier.clickable { model.handleEvent(DownloadedContentClicked) }.padding(top = 4.dp),
                    style = typography.body,
                    color = colors.accent,
                )
            }
        }
    }
}
