/*
 * Supplies the rename fragment's composable content as a two-argument lambda over a Composer and a
 * change mask, with classId choosing its role. Id 0 wraps the content in TypographyProvider and
 * passes it a remembered instance of id 1. Any other id resolves RenameContentViewModel from the
 * current ViewModelStoreOwner and draws RenameContent for the fragment's course. Each branch runs
 * its body only when shouldExecute allows it.
 */
package app.source

import androidx.compose.runtime.Composer
import app.android.context.ComposeHelpers
import app.android.context.Key
import app.rename.ui.RenameContent
import app.ui.typography.TypographyProvider
import composelambda.ComposableLambdas
import lifecycleowner.ViewModelStoreOwners
import navactions.NavigationAction
import navigation.NavigationHelpers
import org.quasania.android.main.home.mylibrary.rename.RenameContentFragment
import app.model4.TypeNameValue
import resolve.ResolveHelper

class RenameContentScreenLambda(
    private val fragment: RenameContentFragment,
    private val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, so the
                // previous output for this group is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        ComposableLambdas.rememberLambda(735719046, RenameContentScreenLambda(fragment, 1), composer),
                        composer,
                        3072,
                        7,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The lazy value is read only inside the executing branch, not when the lambda is
                // created.
                val argsLazy = fragment.viewModelLazy
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val scope = ResolveHelper.qualifierOf(TypeNameValue(RenameContentViewModel::class), composer)
                    val owner = ViewModelStoreOwners.current(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val extras = Key.viewModelCreationExtras(owner)
                    val viewModel = ComposeHelpers.createViewModel(
                        RenameContentViewModel::class,
                        owner.viewModelStore,
                        null,
                        extras,
                        scope,
                        null,
                    ) as RenameContentViewModel
                    // The source is fixed to MyLibrary, so the mapper labels the dismiss action
                    // with the cancel string.
                    RenameContent(
                        viewModel,
                        argsLazy.value.courseId,
                        ContentSource.MyLibrary,
                        argsLazy.value.finishBehavior,
                        NavigationAction(NavigationHelpers.findNavController(fragment), 12),
                        composer,
                        384,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
