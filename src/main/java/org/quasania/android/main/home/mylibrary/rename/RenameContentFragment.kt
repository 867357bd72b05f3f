package org.quasania.android.main.home.mylibrary.rename

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.source.RenameContentScreenLambda
import app.util3.composeViewFor
import org.quasania.presentation.features.base.InputTextDialogFragment
import app.source.RenameContentFragmentArgs

/**
 * Rename dialog built on InputTextDialogFragment with Compose content.
 */
class RenameContentFragment : InputTextDialogFragment() {

    /**
     * Lazy navArgs delegate; nothing in this class reads it, so the arguments are never parsed
     * here.
     */
    private val viewModelLazy = navArgs<RenameContentFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeViewFor {
            RenameContentScreenLambda()
        }
    }
}
