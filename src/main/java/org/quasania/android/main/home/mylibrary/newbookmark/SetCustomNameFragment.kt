/*
 * Shows an input-text dialog whose Compose body is built by SetCustomNameLambda from this
 * fragment, with the navigation arguments parsed only when first read.
 */
package org.quasania.android.main.home.mylibrary.newbookmark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.customname2.SetCustomNameLambda
import app.util3.composeViewFor
import org.quasania.presentation.features.base.InputTextDialogFragment
import app.source.RenameContentFragmentArgs

class SetCustomNameFragment : InputTextDialogFragment() {

    /** Reuses RenameContentFragmentArgs; the content reads the course and what follows the rename. */
    val args by navArgs<RenameContentFragmentArgs>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeViewFor {
        // A new SetCustomNameLambda is built and invoked at once whenever this block runs; it
        // receives the fragment itself, through which the public args are reachable.
        SetCustomNameLambda(this@SetCustomNameFragment, 0)()
    }
}
