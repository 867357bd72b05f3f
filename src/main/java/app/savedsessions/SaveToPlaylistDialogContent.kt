/*
 * Renders the save-to-playlist sheet inside the dialog as a composable function object. invoke
 * wraps the content in a typography provider. Inside the nested lambda it obtains a
 * SaveToPlaylistViewModel from the Koin factory and the current ViewModelStoreOwner. It builds an
 * IdentityStore from a dismiss callback, the fragment host and three Koin instances, then passes
 * all of it, with the dialog's session fields, to the playlist sheet. Both levels skip their work
 * when the change flags do not call for execution.
 */
package app.savedsessions

import app.android.context.ComposeHelpers
import app.android.context.ViewModelExtras
import app.compose.lambda.composableLambda
import app.identity.IdentityStore
import app.koin.TypeQualifier
import app.lifecycle.owner.LocalViewModelStoreOwner
import app.navigation5.CompositeGlobalNavigator
import app.navigation9.FragmentHost
import app.playlist.picker.PlaylistSheetComposables
import app.runtime.actions.SnackBarController
import androidx.compose.runtime.Composer
import app.ui.compose9.ComposeUtils
import app.ui.typography.TypographyProvider
import app.course.details.PlayerModeManager
import org.quasania.android.main.savetoplaylist.SaveToPlaylistDialog
import org.quasania.presentation.analytics.NavigationSource

class SaveToPlaylistDialogContent(
    val dialog: SaveToPlaylistDialog,
    val playlistStore: FragmentHost
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Executes only when the low two bits of changed are not 2; otherwise the else branch
        // skips to the group end.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // The third argument is true when the source is DEFAULT or the system is dark, so a
            // DEFAULT source gets that setting regardless of the system theme.
            TypographyProvider.Provide(
                null,
                null,
                (dialog.viewModel.source == NavigationSource.DEFAULT) || composer.isSystemDark(),
                composableLambda(676396558, { c: Composer, innerChanged: Int ->
                    if (c.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                        val vmFactory = c.resolveKoinFactory(TypeQualifier(SaveToPlaylistViewModel::class))
                        // Fails fast when no ViewModelStoreOwner is in scope, because the view
                        // model has nowhere to be stored without one.
                        val vmStoreOwner = LocalViewModelStoreOwner.current(c) ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val vmCreationExtras = ViewModelExtras.defaultExtras(vmStoreOwner)
                        val savedSessionViewModel = ComposeHelpers.createViewModel(
                            SaveToPlaylistViewModel::class,
                            vmStoreOwner.viewModelStore, null, vmCreationExtras, vmFactory, null
                        ) as SaveToPlaylistViewModel
                        // Remembered with the dialog as key, so the same dismiss lambda survives
                        // recomposition and is rebuilt only if the dialog changes.
                        val dismissListener = c.remember(dialog) { { dialog.dismiss() } }
                        val identityStore = IdentityStore(
                            dismissListener,
                            playlistStore,
                            dialog.viewModel.source,
                            ComposeUtils.getKoinInstance().get<CompositeGlobalNavigator>(),
                            ComposeUtils.getKoinInstance().get<SnackBarController>(),
                            ComposeUtils.getKoinInstance().get<PlayerModeManager>()
                        )
                        PlaylistSheetComposables.playlistSheetContent(
                            savedSessionViewModel,
                            identityStore,
                            dialog.viewModel.sessionId,
                            dialog.viewModel.sessionType,
                            dialog.viewModel.resumePlayingAfter,
                            dialog.viewModel.source,
                            c,
                            0
                        )
                    } else {
                        // Inner counterpart of the outer skip, driven by the nested lambda's own
                        // change flags.
                        c.skipToGroupEnd()
                    }
                }, composer),
                composer,
                3072,
                3
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
