/*
 * Supplies composable content for a SearchFilterDialog as a (Composer, Int) function object, with
 * kind choosing what it does. Kind 0 wraps a kind-1 copy of itself in TypographyProvider.Provide.
 * Kind 1, running inside that provider, creates a SearchViewModel for the nearest
 * ViewModelStoreOwner. It then passes that view model to bind with a factory that builds
 * EventsSearchFilterEvent around the dialog's navigation controller.
 */
package searchfilter.ui

import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.android.context.ComposeHelpers
import app.android.context.ContentType
import app.navigation.NavigationHelpers
import app.model4.TypeNameValue
import app.resolve.ResolveHelper
import androidx.compose.runtime.Composer
import app.ui.typography.TypographyProvider
import com.bumptech.glide.bind
import org.quasania.presentation.features.searchFilter.SearchFilterDialog

class SearchFilterDialogLambda(
    private val dialog: SearchFilterDialog,
    private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0 is special; any other kind, not just 1, takes the view-model branch, and composer
        // and changed are never read.
        when (kind) {
            0 -> TypographyProvider.Provide(content = SearchFilterDialogLambda(dialog, 1))
            else -> {
                val scope = ResolveHelper.resolveScope(TypeNameValue(SearchViewModel::class))
                // If no owner is provided, composition fails here with this message before any
                // scope-resolved view model is created.
                val owner = LocalViewModelStoreOwner.current ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val provider = ContentType.extrasOf(owner)
                val viewModel = ComposeHelpers.createViewModel(SearchViewModel::class, owner.viewModelStore, null, provider, scope, null)
                val navController = NavigationHelpers.findNavController(dialog)
                // The cast throws if createViewModel returns anything other than a
                // SearchViewModel.
                bind(viewModel as SearchViewModel) { EventsSearchFilterEvent(navController) }
            }
        }
    }
}
