/*
 * Supplies the composable content for SetCustomNameFragment and picks its behavior by kind. Kind 0
 * wraps a kind-1 instance in TypographyProvider.Provide, so the rename screen renders inside that
 * provider. Any other kind builds the rename screen from a Koin view model and the fragment's
 * navigation arguments.
 */
package app.customname2

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.navigation.NavigateUpCallback
import app.rename.ui.RenameContent
import app.source.ContentSource
import app.source.RenameContentViewModel
import app.ui.typography.TypographyProvider
import app.activity.rememberQualifiedScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.android.main.home.mylibrary.newbookmark.SetCustomNameFragment

class SetCustomNameLambda(
    private val fragment: SetCustomNameFragment,
    private val kind: Int
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> TypographyProvider.Provide(content = { SetCustomNameLambda(fragment, 1)() })
            else -> {
                // The view model is resolved in a scope remembered under the
                // RenameContentViewModel type qualifier.
                val viewModel = koinViewModel<RenameContentViewModel>(scope = rememberQualifiedScope(TypeQualifier(RenameContentViewModel::class)))

                // The source is fixed to ContentSource.Player, and navigating up goes through the
                // fragment's own NavController.
                RenameContent(
                    viewModel,
                    fragment.args.courseId,
                    ContentSource.Player,
                    fragment.args.finishBehavior,
                    NavigateUpCallback(fragment.findNavController(), 12)
                )
            }
        }
    }
}
