/*
 * Composable content for the bottom sheet fragment, with switchId choosing the branch. Id 0
 * renders the typography provider and gives it a new instance with id 1 as its content, so content
 * started from 0 runs inside that wrapper. Any other id resolves an ActionHandler view model from
 * the current ViewModelStoreOwner and remembers a dismiss action tied to the fragment. It passes
 * both, along with the navigator and the fragment's navigation params, to the playlist dialog
 * content.
 */
package app.navigation4

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import app.android.context.ContentType
import context.ViewModelResolver
import dismiss.DismissAction
import app.dispatch2.ClientOptions
import app.model4.TypeNameValue
import org.quasania.presentation.features.bottomsheetmenu.BottomSheetContentFragment
import playlistdialog.ComposeHelpers
import resolve.ResolveHelper
import app.ui.typography.TypographyProvider
import viewmodelstore.ViewModelStoreOwners

class BottomSheetContentLambda(
    private val switchId: Int,
    private val navigator: za.f0_2,
    private val fragment: BottomSheetContentFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // 0 wraps the content in the app theme, any other id renders the bottom sheet content itself
        when (switchId) {
            0 -> {
                // The group is skipped when the low two bits of changed equal 2, meaning the
                // inputs are unchanged, unless bit 0 forces execution; skipToGroupEnd then keeps
                // the earlier output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        r1.d_2.e(-1106221128, BottomSheetContentLambda(1, navigator, fragment), composer),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val scope = ResolveHelper.resolveScope(
                        TypeNameValue(ActionHandler::class),
                        composer
                    )

                    val viewModel = run {
                        // If the composition has no owner, error throws IllegalStateException.
                        val owner: ViewModelStoreOwner = (ViewModelStoreOwners.current(composer) ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"))

                        val extras = ContentType.extrasFor(owner)
                        ViewModelResolver.createViewModel(
                            ActionHandler::class,
                            owner.viewModelStore,
                            null,
                            extras,
                            scope,
                            null
                        )
                    } as ActionHandler

                    // The dismiss action is rebuilt only on first composition, when the slot still
                    // holds Composer.Empty, or when a different fragment instance is passed.
                    // Otherwise the same action object is kept across recompositions.
                    val fragmentChanged = composer.changedInstance(fragment)
                    var onDismiss = composer.rememberedValue()
                    if (fragmentChanged || onDismiss === Composer.Empty) {
                        onDismiss = DismissAction(9, fragment)
                        composer.updateRememberedValue(onDismiss)
                    }

                    // The fragment's args must hold a BottomSheetContentFragmentArgs, or this cast
                    // throws ClassCastException.
                    ComposeHelpers.PlaylistDialogContent(
                        viewModel,
                        ClientOptions(
                            onDismiss as () -> Unit,
                            navigator
                        ),
                        (fragment.args.value as BottomSheetContentFragmentArgs).bottomSheetNavigationParams,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

}
