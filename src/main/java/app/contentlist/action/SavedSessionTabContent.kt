/*
 * Renders one saved-session tab of the library screen as Compose content inside the typography
 * provider. Koin supplies the view model from a remembered scope, and the navigator handed to the
 * content is built from the hosting fragment.
 */
package app.contentlist.action

import androidx.compose.runtime.Composable
import app.ui.typography.TypographyProvider
import com.google.firebase.messaging.x_2
import fragment.FragmentExtensions
import mylibrary.MyLibraryContent
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.main.home.mylibrary.savedsession.MyLibrarySavedSessionFragment
import org.quasania.presentation.common.models.mylibrary.MySavedSessionTab
import scope.ResolveHelper

/**
 * The fragment is used only to build the navigator, and the tab is passed unchanged to the library
 * content.
 */
class SavedSessionTabContent(private val tab: MySavedSessionTab, private val fragment: MyLibrarySavedSessionFragment) {
    @Composable
    fun Content() {
        TypographyProvider.Provide {
            MyLibraryContent(
                // resolved from the scope qualified by the view model's own type
                viewModel = koinViewModel<SavedSessionViewModel>(
                    scope = ResolveHelper.rememberScope(TypeQualifier(SavedSessionViewModel::class)),
                ),
                mySavedSessionTab = tab,
                navigator = x_2(FragmentExtensions.navigatorOf(fragment)),
            )
        }
    }
}
