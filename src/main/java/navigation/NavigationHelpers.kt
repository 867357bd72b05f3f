/*
 * Draws the side menu from the ProfileViewModel's state and sends each tap back to the model as an
 * event. The model, attached to the given Navigator, turns those events into navigation. Screen
 * draws only when the state carries a SideMenuViewItem, whether loaded or with an error, and every
 * entry is built from the shared clickable MenuRow.
 */
package navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.activity.rememberQualifiedScope
import app.flow3.ComposableContent
import app.flow3.Navigator
import app.profile3.CommunityClicked
import app.profile3.DisplayError
import app.profile3.ErrorDismissed
import app.profile3.OpenBoxAlignment
import app.profile3.OpenComposerHolder
import app.profile3.OpenContentKindMapping
import app.profile3.OpenDefinitionLambda
import app.profile3.OpenItemType
import app.profile3.OpenListener
import app.profile3.ProfileViewModel
import app.profile3.SideMenuViewItem
import app.profile3.ViewLoaded
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.R

/** The side menu screen that app.profile3.SideMenuLambda draws (kind 1). */
object NavigationHelpers {

    /**
     * The "More" tab: the user's name, the community and share rows when they apply, then the
     * settings and help groups; an error is shown above the menu until it is tapped away. A new
     * scroll event id (a tap on the shown tab) scrolls back to the top.
     */
    @Composable
    fun Screen(viewModel: ProfileViewModel?, navigator: Navigator) {
        // A view model passed in is used as given. Otherwise Koin resolves one in a scope
        // qualified by the ProfileViewModel type.
        val model = viewModel ?: koinViewModel<ProfileViewModel>(
            scope = rememberQualifiedScope(TypeQualifier(ProfileViewModel::class))
        )
        // Because of remember, attachNavigator runs once per model and navigator pair. Its
        // LiveData is observed as state, so state is null until the first value arrives.
        val state by remember(model, navigator) { model.attachNavigator(navigator) }.observeAsState()
        val error = state as? DisplayError
        // When the state is neither loaded nor an error, including the initial null, Screen
        // returns and draws nothing. An error state still carries a menu item, which is drawn
        // below the error.
        val viewItem: SideMenuViewItem = (state as? ViewLoaded)?.viewItem ?: error?.viewItem ?: return
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        val scrollState = rememberScrollState()
        // The effect is keyed on scrollEventId, so it reruns and scrolls to the top only when the
        // id changes. It also runs once on first composition, when the offset is already 0.
        LaunchedEffect(viewItem.scrollEventId) { scrollState.animateScrollTo(0) }
        val onEvent: (ComposableContent) -> Unit = model::handleEvent
        Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(scrollState).padding(16.dp)) {
            if (error != null) {
                // A tap anywhere on the error block sends ErrorDismissed. The block stays until a
                // state without an error arrives.
                Column(Modifier.fillMaxWidth().clickable { onEvent(ErrorDismissed) }.padding(vertical = 8.dp)) {
                    Text(error.title, style = typography.title, color = colors.error)
                    Text(error.body, style = typography.body, color = colors.textSecondary)
                }
            }
            Text(stringResource(R.string.menu_more), style = typography.headline, color = colors.textPrimary)
            // When isDisplayingEmptyName is set, the name uses the secondary colour instead of the
            // primary one.
            Text(viewItem.userInfo.name, style = typography.subtitle, color = if (viewItem.userInfo.isDisplayingEmptyName) colors.textSecondary else colors.textPrimary)
            if (viewItem.userInfo.userViewItem.isCommunityAccessAvailable) {
                MenuRow(stringResource(R.string.community), stringResource(R.string.community_description)) { onEvent(CommunityClicked) }
            }
            if (viewItem.isShareAvailable) {
                MenuRow(viewItem.shareHeadline, viewItem.shareSubTitle) { onEvent(OpenContentKindMapping) }
            }
            Text(stringResource(R.string.menu_group_settings), Modifier.padding(top = 16.dp), style = typography.caption, color = colors.textTertiary)
            MenuRow(stringResource(R.string.menu_account), null) { onEvent(OpenComposerHolder) }
            MenuRow(stringResource(R.string.menu_notifications), null) { onEvent(OpenBoxAlignment) }
            Text(stringResource(R.string.menu_group_help), Modifier.padding(top = 16.dp), style = typography.caption, color = colors.textTertiary)
            val messages = stringResource(R.string.menu_messages)
            // A new message appends " •" to the label itself rather than adding a separate badge.
            MenuRow(if (viewItem.isNewMessageAvailable) "$messages •" else messages, null) { onEvent(OpenDefinitionLambda) }
            MenuRow(stringResource(R.string.menu_help), null) { onEvent(OpenItemType) }
            MenuRow(stringResource(R.string.menu_contact_support), null) { onEvent(OpenListener) }
        }
    }

    /** A menu row: its title, and a description under it when there is one. */
    @Composable
    fun MenuRow(title: String, description: String?, onClick: () -> Unit) {
        val colors = LocalAppColors.current
        val typography = LocalAppTypography.current
        // The click handler comes before the padding, so the whole padded row reacts to taps, not
        // only its text.
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
            Text(title, style = typography.body, color = colors.textPrimary)
            if (description != null) {
                Text(description, style = typography.bodySmall, color = colors.textSecondary)
            }
        }
    }
}
