/*
 * Draws the e-mail preferences screen from the view model's published state: a close link, a title
 * and one switch row for each kind of e-mail. A tap on a row becomes a toggle event that goes to
 * the view model. The switch shows only the value in the latest state, so it moves when a new
 * state arrives. Close goes straight to the navigator.
 */
package app.emailpreferences.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.emailpreferences.CaldeLixSummariesToggle
import app.emailpreferences.CollaborationToggle
import app.emailpreferences.CommunityToggle
import app.emailpreferences.DailyQuoteToggle
import app.emailpreferences.EmailPreferencesViewModel
import app.emailpreferences.MomentToggle
import app.emailpreferences.MyListRemindersToggle
import app.emailpreferences.NewContentReleaseToggle
import app.emailpreferences.ProductEducationToggle
import app.emailpreferences.PromotionsToggle
import app.emailpreferences.ShopToggle
import app.emailpreferences.ViewLoadedEvent
import app.flow3.ComposableContent
import app.flow3.Navigator
import app.settings2.NavigateBack
import app.theme.LocalAppColors
import app.theme.LocalAppTypography
import org.quasania.android.R

/** The e-mail preferences: a switch for each kind of e-mail the user may get, and close. */
@Composable
fun EmailPreferencesScreen(viewModel: EmailPreferencesViewModel, navigator: Navigator) {
    // Because remember is keyed on the view model and the navigator, attachNavigator runs once for
    // each pair of them, not on every recomposition. observeAsState reads null until the first
    // value arrives.
    val state by remember(viewModel, navigator) { viewModel.attachNavigator(navigator) }.observeAsState()
    // Until a ViewLoadedEvent arrives, whether the state is null or some other state, the screen
    // draws nothing.
    val item = (state as? ViewLoadedEvent)?.viewItem ?: return
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current

    // The whole row is toggleable and the Switch has a null onCheckedChange, so a tap anywhere, on
    // the switch too, goes through the row. toggleable hands on the negated value, so tapping an
    // unchecked row sends event(true).
    @Composable
    fun Toggle(title: Int, checked: Boolean, event: (Boolean) -> ComposableContent) =
        Row(
            Modifier.fillMaxWidth().toggleable(value = checked, onValueChange = { viewModel.handleEvent(event(it)) }).padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(stringResource(title), Modifier.weight(1f), style = typography.body, color = colors.textPrimary)
            Switch(checked = checked, onCheckedChange = null)
        }

    // The scroll comes before the padding, so the 16 dp inset scrolls with the content. The
    // background is set first, so its color also fills the inset.
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(
            stringResource(R.string.close),
            Modifier.clickable { navigator.navigate(NavigateBack.INSTANCE) }.padding(vertical = 8.dp),
            style = typography.button, color = colors.textPrimary
        )
        Text(stringResource(R.string.email_preferences_title), style = typography.headline, color = colors.textPrimary)
        // Each row must pair a view item flag with the event that the processor copies into that
        // same flag. For example, CaldeLixSummariesToggle sets caldeLixSummariesEnabled, so a
        // mismatched pair would show one flag and change another.
        Toggle(R.string.email_preferences_intro_course_summaries, item.caldeLixSummariesEnabled, ::CaldeLixSummariesToggle)
        Toggle(R.string.email_preferences_new_content, item.contentEnabled, ::NewContentReleaseToggle)
        Toggle(R.string.email_preferences_product_education, item.productEducationEnabled, ::ProductEducationToggle)
        Toggle(R.string.email_preferences_promotions, item.promotionsEnabled, ::PromotionsToggle)
        Toggle(R.string.email_preferences_quotes, item.quotesEmailEnabled, ::DailyQuoteToggle)
        Toggle(R.string.email_preferences_moments, item.momentsEmailEnabled, ::MomentToggle)
        Toggle(R.string.email_preferences_shop, item.shopEnabled, ::ShopToggle)
        Toggle(R.string.email_preferences_community, item.communityEnabled, ::CommunityToggle)
        Toggle(R.string.email_preferences_collaboration, item.collaborationEnabled, ::CollaborationToggle)
        Toggle(R.string.email_preferences_my_list_reminders, item.myListRemindersEnabled, ::MyListRemindersToggle)
    }
}
