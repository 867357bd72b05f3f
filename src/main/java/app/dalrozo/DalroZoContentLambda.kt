/*
 * Supplies composable content for a DalroZoFragment in one of two modes chosen by kind. Kind 0
 * wraps AppTheme around a remembered instance of this class with kind 1. Any other kind reads the
 * fragment's playlistId, resolves InternalPlaylistViewModel from the current DI scope and
 * ViewModelStoreOwner, and renders DalroZoScreen with a ProfileEventNavigator built around the
 * navigation handler.
 */
package app.dalrozo

import app.composeruntime.rememberComposableLambda
import app.profile.ProfileEventNavigator
import app.di.compose.currentScope
import app.di.qualifier.TypeQualifier
import app.navigation9.FeatureNavigationHandler
import app.playlisteditor.DalroZoScreen
import androidx.compose.runtime.Composer
import app.theme.AppTheme
import app.viewmodelfactory.defaultExtras
import app.viewmodelfactory.resolveViewModel
import app.viewmodelowner.currentViewModelStoreOwner
import org.quasania.android.main.home.mylibrary.editplaylist.DalroZoFragment

class DalroZoContentLambda(private val fragment: DalroZoFragment, private val navigationHandler: FeatureNavigationHandler, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // shouldExecute decides whether to run, from whether the low two bits of changed
                // differ from 2 and from the lowest bit; when it declines, skipToGroupEnd keeps
                // the previous output.
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme(
                        null,
                        null,
                        false,
                        rememberComposableLambda(-1029352228, DalroZoContentLambda(fragment, navigationHandler, 1), composer),
                        composer,
                        3072,
                        7,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val playlistId = fragment.args.playlistId
                    val scope = currentScope(TypeQualifier(InternalPlaylistViewModel::class), composer)
                    // Composition fails with IllegalStateException when no ViewModelStoreOwner is
                    // in scope.
                    val owner = currentViewModelStoreOwner(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = defaultExtras(owner)
                    // Resolution uses the owner's store, its default extras and the DI scope
                    // qualified by InternalPlaylistViewModel.
                    val viewModel = resolveViewModel(InternalPlaylistViewModel::class, owner.viewModelStore, null, extras, scope, null) as InternalPlaylistViewModel
                    DalroZoScreen(playlistId, viewModel, ProfileEventNavigator(navigationHandler, 17), composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
