package org.quasania.android.main.home.mylibrary.rename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.activity.rememberQualifiedScope
import app.navigation.NavigateUpCallback
import app.rename.ui.RenameContent
import app.source.ContentSource
import app.source.RenameContentViewModel
import app.ui.typography.TypographyProvider
import app.util3.composeViewFor
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.TypeQualifier
import org.quasania.presentation.features.base.InputTextDialogFragment
import app.source.RenameContentFragmentArgs

/**
 * Rename dialog built on InputTextDialogFragment with Compose content.
 */
class RenameContentFragment : InputTextDialogFragment() {

    /** Lazy navArgs delegate; the content reads the course and what follows the rename. */
    private val viewModelLazy = navArgs<RenameContentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen closes itself once the name is saved or the rename cancelled.
        val navigator = NavigateUpCallback(findNavController(), 12)
        return composeViewFor {
            // Opened from the library, so the dismiss button reads Cancel.
            TypographyProvider.Provide(content = {
                RenameContent(
                    koinViewModel<RenameContentViewModel>(scope = rememberQualifiedScope(TypeQualifier(RenameContentViewModel::class))),
                    viewModelLazy.value.courseId,
                    ContentSource.MyLibrary,
                    viewModelLazy.value.finishBehavior,
                    navigator,
                )
            })
        }
    }
}
